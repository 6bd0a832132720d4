package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layer over a scrolling page that holds the in-feed ads (FeedAdManager): each ad's container is attached here and
 * moved to the window position the page reports, shown only while it is on screen.
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad's container (width px, or the full width when <= 0), hidden until it is placed. */
    public void attachAdContainer(int width, ViewGroup container) {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        LayoutParams params = new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setVisibility(View.INVISIBLE);
        addView(container, params);
    }

    public void setAdVisible(ViewGroup container, boolean visible) {
        if (container != null) {
            container.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Moves the container to window position (x, y); shown when the page says it is visible and in view. */
    public void updateAdPosition(ViewGroup container, int x, int y, boolean visible, boolean inView) {
        getLocationInWindow(location);
        container.setTranslationX(x - location[0]);
        container.setTranslationY(y - location[1]);
        setAdVisible(container, visible && inView);
    }
}
