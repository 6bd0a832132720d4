// Stand-in for the Tongdun device-risk SDK (cn.zenbedex.mobrisk), not served by any registry: the black box is a
// Base64 token of the partner code and the device's build fields, made once initWithOptions has run.
package cn.zenbedex.mobrisk;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private static volatile String blackBox = "";

    private TDRisk() {
    }

    public static final class Builder {
        String partnerCode = "";
        String appKey = "";
        String country = COUNTRY_CN;
        boolean installPackageList = true;
        boolean sensor = true;

        public Builder partnerCode(String code) { partnerCode = code; return this; }
        public Builder appKey(String key) { appKey = key; return this; }
        public Builder country(String c) { country = c; return this; }
        public Builder disableInstallPackageList() { installPackageList = false; return this; }
        public Builder disableSensor() { sensor = false; return this; }
    }

    public static void initWithOptions(Context context, Builder builder) {
        String raw = builder.partnerCode + "|" + builder.country + "|" + Build.MANUFACTURER + "|" + Build.MODEL
                + "|" + Build.VERSION.SDK_INT + "|" + context.getPackageName();
        blackBox = Base64.encodeToString(raw.getBytes(), Base64.NO_WRAP);
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(blackBox);
    }
}
