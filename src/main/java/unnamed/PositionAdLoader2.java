/*
 * An AbstractPositionAd that keeps only loaders that report themselves as valid, and never fills
 * or shows an ad itself. tryFill and isReady always return false, hasAvailableAds always returns
 * true, and show does nothing. cacheAd saves the loader under cacheKey, moves it to the head when
 * a head loader already exists, and then hands it to the parent. The constructor builds logPrefix
 * from adType, the state's URL and positionKey, so these must already be set by super.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader2 extends AbstractPositionAd {
    /**
     * 构造方法
     *
     * @param state  广告状态
     * @param config 完整配置信息
     */
    public PositionAdLoader2(ItemState state, PositionConfigBean config) {
        // super must run first because adType and positionKey are read from the parent below.
        super(state, config);
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(adType);
        builder.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(state.getUrl());
        builder.append(StringDecryptor.decode(new byte[]{}, new byte[]{})).append(positionKey);
        builder.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        this.logPrefix = builder.toString();
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long processingTime = System.currentTimeMillis() - startTime;

        if (processingTime > 1708675676620L) {
            System.out.println(processingTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // Invalid loaders are logged and dropped without reaching the parent's list.
        if (!adLoader.isValid()) {
            LogUtil3.infoSimple(logTag, logPrefix + adLoader + StringDecryptor.decode(new byte[]{}, new byte[]{}));

            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708675676620L) {
                System.out.println(processingTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        super.addLoader(adLoader);

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708675676620L) {
            System.out.println(processingTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasAvailableAds() {
        long startTime = System.currentTimeMillis();

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708675676620L) {
            System.out.println(processingTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708675676620L) {
            System.out.println(processingTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void show(Activity activity, int index) {
        long startTime = System.currentTimeMillis();

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708675676620L) {
            System.out.println(processingTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // The log line carries logPrefix and the parent's inProgress value.
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);

        // With no head loader, the loader is only saved under cacheKey. Otherwise it is first
        // detached with false as the flag, then saved and moved to the head. In both cases
        // super.cacheAd runs afterwards.
        if (headLoader == null) {
            saveLoader(cacheKey, adLoader);
        } else {
            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            detach(adLoader, false);

            saveLoader(cacheKey, adLoader);
            moveToHead(adLoader);
        }

        super.cacheAd(adLoader);
        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708675676620L) {
            System.out.println(processingTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
