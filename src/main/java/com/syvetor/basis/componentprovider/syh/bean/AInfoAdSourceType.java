package com.syvetor.basis.componentprovider.syh.bean;

/** Kind of the ad a placement showed, as the host sees it (AdSourceInfo.sourceType). */
public enum AInfoAdSourceType {
    REWARD_VIDEO, FULL_VIDEO, INTERACTION, NOTIFICATION, BANNER, SPLASH, FEED, OTHER, ERROR;

    /** The kind's code as the web page gets it (its place in this list). */
    public int getType() {
        return ordinal();
    }
}
