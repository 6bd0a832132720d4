package com.syvetor.answer.bean;

import androidx.annotation.Keep;

/** A screen rectangle (dp) of the answer page where touches are not handed to the video. */
@Keep
public class DisableTouchAreaBean {
    public int x;
    public int y;
    public int w;
    public int h;
}
