package com.syvetor.basis.componentprovider;

import unnamed.EventTracker3;

/** App-level statistics the start chain sends: app opened, user active. The statistics part joins its reporters here. */
public class StatService {

    private int openCount;
    private boolean activeReported;

    /** The start-up funnel's first event (Sensors). */
    public void openApp() {
        openCount++;
        EventTracker3.reportStartup();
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
