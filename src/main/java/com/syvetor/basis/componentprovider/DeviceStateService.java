package com.syvetor.basis.componentprovider;

import android.content.Context;

/** Device state: remembered before consent, synchronised (risk token read) once collection is allowed. */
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
    }

    public boolean isSynced() {
        return synced;
    }
}
