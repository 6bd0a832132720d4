package com.syvetor.basis.componentprovider.main;

/** Base of the main business services: the hooks a service needs not override. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    /** the main screen is being reset; the base keeps nothing to clear */
    @Override
    public void onReset() {
    }
}
