package com.talratra.guang.pack.view;

import unnamed.NativeAdWrapper;

/** A view that shows one loaded native ad. */
public interface INativeAdView {
    void setNativeDate(NativeAdWrapper<?> nativeAdWrapper);
}
