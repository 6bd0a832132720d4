package com.syvetor.basis.bean;

/** One entry of the backend's first-splash timeout list: the user group and its timeout in seconds. */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
