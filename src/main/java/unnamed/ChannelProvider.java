package unnamed;

import android.content.Context;

/** The install channel and the device id the app reports with it. */
public final class ChannelProvider {

    private ChannelProvider() {
    }

    public static String getChannel(Context context) {
        return ApkChannelReader.getChannel(context);
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.getCachedDeviceId(context);
    }
}
