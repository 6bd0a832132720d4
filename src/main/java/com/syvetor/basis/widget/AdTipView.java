package com.syvetor.basis.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A tip shown over the page after an ad (AdController.showWithTip); it removes itself after a few seconds. */
public class AdTipView extends TextView {

    static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private String position;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
    }

    /** Binds the tip text to the ad position it follows; an icon is not drawn. */
    public void bind(String position, String tip, Object icon) {
        this.position = position;
        setText(tip);
        setContentDescription(position);
    }

    public void show(String position) {
        if (position != null && !position.equals(this.position)) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(this, params);
        postDelayed(() -> root.removeView(this), SHOW_MILLIS);
    }
}
