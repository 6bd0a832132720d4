// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Plays a native ad's video: render shows the item's title as its content. */
public class XNativeView extends FrameLayout {
    NativeResponse item;
    int progressBg, progressColor, progressHeightDp;
    boolean showProgress;

    public XNativeView(Context context) { super(context); }

    public void setNativeItem(NativeResponse r) { item = r; }
    public void setProgressBackgroundColor(int c) { progressBg = c; }
    public void setProgressBarColor(int c) { progressColor = c; }
    public void setProgressHeightInDp(int dp) { progressHeightDp = dp; }
    public void setShowProgress(boolean v) { showProgress = v; }

    public void render() {
        if (item == null) return;
        removeAllViews();
        TextView t = new TextView(getContext());
        t.setText(item.getTitle());
        addView(t);
    }
}
