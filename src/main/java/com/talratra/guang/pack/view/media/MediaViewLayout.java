package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A frame holding the ad's media view; images go into that view. */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getMediaView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
