package com.syvetor.basis.componentprovider;

import unnamed.DeviceAppUtils;
import unnamed.SdkConfig2;
import unnamed.ServiceRegistry;
import unnamed.StatsReporter2;

/** App-level statistics the start chain sends: app opened, user active. The statistics part joins its reporters here. */
public class StatService {

    private int openCount;
    private boolean activeReported;

    /** Queues the launch event: the first report starts the stat queue (StatMessageHandler) and its uploader. */
    public void openApp() {
        openCount++;
        if (statsConfigured()) {
            StatsReporter2.getInstance(DeviceAppUtils.getApplication()).reportLaunch();
        }
    }

    /** Uploads what the stat queue holds. */
    public void reportActive() {
        activeReported = true;
        if (statsConfigured()) {
            StatsReporter2.getInstance(DeviceAppUtils.getApplication()).flushEvents(false);
        }
    }

    /** The stat queue runs on the SDK config service (its context and switches); it is there once the registry has it. */
    private static boolean statsConfigured() {
        return ServiceRegistry.get(SdkConfig2.class) != null;
    }

    public int getOpenCount() {
        return openCount;
    }

    public boolean isActiveReported() {
        return activeReported;
    }
}
