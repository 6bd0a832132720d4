package com.syvetor.basis.componentprovider;

import android.app.Application;
import android.util.Base64;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import java.nio.charset.StandardCharsets;

import unnamed.BlackBoxManager;
import unnamed.DeviceInfoManager;
import unnamed.OaidLoader;
import unnamed.SdkFacade;

/** Device identity after privacy consent: advertising ids, the encoded device id, the risk fingerprint. */
public class DeviceService {

    private Application application;

    /** after consent: starts reading the device ids */
    public void init(Application application) {
        this.application = application;
        DeviceInfoManager.setReady(true);
        OaidLoader.getInstance(application).requestOaid(application, null);
        BlackBoxManager.initialize(application);
    }

    public boolean isActive() {
        return application != null;
    }

    /** the advertising ids read so far (OAID from the id loaders, no CDID source on this device) */
    public MdidInfoBean getMdidInfo() {
        return new MdidInfoBean(SdkFacade.getCacheHelper().getOaid(), null);
    }

    /** the device id as it travels in request payloads */
    public String encodeDeviceId(String deviceId) {
        if (deviceId == null) {
            return null;
        }
        return Base64.encodeToString(deviceId.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** the web user agent the ad requests carry */
    public String getUserAgent() {
        DeviceInfoManager manager = DeviceInfoManager.getManager(application != null ? application : SdkFacade.getAppContext());
        return manager == null ? null : manager.getUserAgent();
    }

    /** the risk-control black box of this device, empty until it is read */
    public String getFingerprint() {
        String blackBox = BlackBoxManager.getCachedBlackBox();
        return blackBox == null ? "" : blackBox;
    }
}
