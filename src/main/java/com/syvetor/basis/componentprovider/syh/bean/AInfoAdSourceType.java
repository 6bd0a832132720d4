package com.syvetor.basis.componentprovider.syh.bean;

/** Kind of the ad a placement showed, as the host sees it (AdSourceInfo.sourceType). */
public enum AInfoAdSourceType {
    REWARD_VIDEO, FULL_VIDEO, INTERACTION, NOTIFICATION, BANNER, SPLASH, FEED, OTHER, ERROR
}
