/*
 * Builds a loading dialog in code rather than from a layout. One FrameLayout holds a centred
 * ProgressBar and a centred ImageView, and only one of them is visible at a time. The spinner
 * shows by default, and setImageUrl switches to the picture, loading it with Glide, whenever a
 * non-empty url arrives.
 */
package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import unnamed.LoadingDialog;

/** The web bridge's loading dialog: a spinner, or the page's own loading picture when it gives an image url. */
public class LoadingV2Dialog extends LoadingDialog {

    private final ImageView imageView;
    private final ProgressBar progressBar;

    public LoadingV2Dialog(Context context) {
        super(context);
        FrameLayout content = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        imageView.setVisibility(android.view.View.GONE);
        // -2 is WRAP_CONTENT. Both views are stacked at the centre of the same frame, so only
        // their visibility flags decide which one the user sees.
        content.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        content.addView(imageView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(content);
    }

    public void setImageUrl(String imageUrl) {
        // A null or empty url brings the spinner back and hides the picture, so a later call can
        // undo an earlier image.
        boolean hasImage = !TextUtils.isEmpty(imageUrl);
        imageView.setVisibility(hasImage ? android.view.View.VISIBLE : android.view.View.GONE);
        progressBar.setVisibility(hasImage ? android.view.View.GONE : android.view.View.VISIBLE);
        if (hasImage) {
            Glide.with(getContext()).load(imageUrl).into(imageView);
        }
    }
}
