package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.InitRequest;

/** The app's pull-to-refresh container; refresh listeners get it back when a refresh starts. */
public class VipgiftRefreshLayout extends FrameLayout implements InitRequest {
    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
