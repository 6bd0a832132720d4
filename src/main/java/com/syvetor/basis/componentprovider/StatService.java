package com.syvetor.basis.componentprovider;

import unnamed.EventTracker3;
import unnamed.UserSessionManager;

/** App-level statistics the start chain sends: app opened, user active. The statistics part joins its reporters here. */
public class StatService {

    private int openCount;
    private boolean activeReported;

    /** The start-up funnel's first event (Sensors). */
    public void openApp() {
        openCount++;
        EventTracker3.reportStartup();
    }

    /** A signed-in user is active: the SDK session logs in with the user's token (UserSessionManager.loginWithToken). */
    public void reportActive() {
        activeReported = true;
        UserSessionManager.getInstance().loginWithToken(ComponentManager.Companion.getInstance().getUserService().getUserToken(), null);
    }

    public int getOpenCount() {
        return openCount;
    }

    public boolean isActiveReported() {
        return activeReported;
    }
}
