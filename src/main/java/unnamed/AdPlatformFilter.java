/*
 * Position filter that checks each ad position's platform against per-platform switches held in an
 * MMKV store. matches reads the item's platform name and passes it to isPlatformDisabled, which
 * looks up the upper-cased name. When the switch is off, matches logs a block of warnings that
 * includes the platform and the ad id, then returns true.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements PositionFilter{

    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Returns true only when the store explicitly holds false under the upper-cased name. A
     * missing key defaults to true, so a platform that was never configured counts as enabled, and
     * an empty or null name returns false before any lookup.
     */
    private boolean isPlatformDisabled(String adPlatform){
        long startTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(adPlatform)){
            long executeTime = System.currentTimeMillis() - startTime;
            if(executeTime > 1708675676662L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Upper-casing means "abc" and "ABC" read the same switch.
        String disabledPlatformKey = adPlatform.toUpperCase();
        boolean disabled = !MmkvProvider.getMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{})).getBoolean(disabledPlatformKey, true);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676663L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return disabled;
    }

    /**
     * A true result means this item's platform is switched off. The warning block runs only in
     * that case, and false is returned silently.
     */
    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem configItem) {
        long startTime = System.currentTimeMillis();
        String platform = configItem.getAdPlatform();
        boolean disabled = isPlatformDisabled(platform);
        if(disabled){
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + platform + StringDecryptor.decode(new byte[]{}, new byte[]{}) + configItem.getAdId());
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
            LogUtil3.warn(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676662L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}

        return disabled;
    }
}
