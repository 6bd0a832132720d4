package com.syvetor.basis.componentprovider;

import android.content.Context;

/** Device identity and device state: ids, fingerprint, state sync. */
public class DeviceService {

    private Context context;
    private boolean active;

    /** before consent: remembers the context, collects nothing */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isActive() {
        return active;
    }
}
