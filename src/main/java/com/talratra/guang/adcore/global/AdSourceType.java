package com.talratra.guang.adcore.global;

/** Kind of ad a source delivers (splash, feed, rewarded video, ...). */
public enum AdSourceType {
    SPLASH,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION,
    OTHER,
    ERROR
}
