package com.syvetor.answer.bean;

import androidx.annotation.Keep;

/** The progress card the page asks to show over the in-page interstitial (showSplashInnerA). */
@Keep
public class ShowSplashInnerABean {
    public String title;
    public String desc;
    public long progressTimeMillis;
}
