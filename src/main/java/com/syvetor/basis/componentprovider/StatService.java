package com.syvetor.basis.componentprovider;

/** App-level statistics the start chain sends: app opened, user active. The statistics part joins its reporters here. */
public class StatService {

    private int openCount;
    private boolean activeReported;

    public void openApp() {
        openCount++;
    }

    public void reportActive() {
        activeReported = true;
    }

    public int getOpenCount() {
        return openCount;
    }

    public boolean isActiveReported() {
        return activeReported;
    }
}
