package com.syvetor.basis.componentprovider;

import android.content.Context;

import unnamed.ReportUtils;

/** Device state: the context is kept before consent; once collection is allowed the device's state (suspicious device,
 * ads shown or not) goes to the analytics profile (ReportUtils.reportNetworkState). */
public class DeviceStateService {

    private Context context;
    private boolean synced;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void sync() {
        if (context == null) {
            return;
        }
        synced = true;
        ReportUtils.reportNetworkState();
    }

    public boolean isSynced() {
        return synced;
    }
}
