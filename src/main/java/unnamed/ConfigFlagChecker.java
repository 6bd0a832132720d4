/*
 * Decides whether an ad position passes a check. Once a shared static flag is true, every check
 * reports true; otherwise each item's own enabled field decides. check calls refresh first. For
 * VIP configs, refresh loads the flag from user preferences once, defaulting to false. For other
 * configs it only waits for the flag and never assigns it.
 */
package unnamed;

public class ConfigFlagChecker implements CheckListener {

    /**
     * Shared by all instances. Null means not loaded yet, and refresh's VIP branch loads it only
     * while it is still null.
     */
    public static Boolean cachedFlag;

    public void refresh() {
        if (!AppConfig.getInstance().isVip()) {
            // wait up to 20 * 50 ms for the flag to be set elsewhere
            for (int i = 0; cachedFlag == null && i < 20; i++) {
                try {
                    try {
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        String flag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + i;
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {
                }
            }
        } else {
            if (cachedFlag == null) {
                cachedFlag = PrefsManager.getUserPrefs(DeviceAppUtils.getApplication()).getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            String flag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + cachedFlag;
        }
    }

    @Override
    public void check(AdPositionConfig item, Callback callback) {
        refresh();
        if (cachedFlag != null && cachedFlag) {
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            callback.onChecked(true);
        } else {
            // flag unset or false: follow the item's own switch
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            String flag = StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.enabled;
            callback.onChecked(item.enabled);
        }
    }
}
