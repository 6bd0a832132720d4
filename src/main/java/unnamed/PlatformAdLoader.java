/*
 * An ad loader whose request never produces an ad. requestAd logs the position, reports a load
 * failure that names the position, source id and platform, and then calls loadNext. showAd does
 * nothing, and the source type is reported as ERROR. The constructor always leaves a non-null
 * adSource, falling back to TimedDefaultStrategy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告加载器
 */
public class PlatformAdLoader extends AdLoader {
    public String sourceId;
    public String adPlatform;

    /**
     * 广告源配置
     */
    public BaseDownloadService adSource;

    /**
     * item must not be null, because its platform is read directly.
     */
    public PlatformAdLoader(Context context, BaseDownloadService adSource, PositionConfigBean.PositionConfigItem item, AdCallback2 listener, PageViewState pageViewState, String requestId) {
        super(context, adSource, item, listener, pageViewState, requestId);
        // sourceId is set before the fallback below, so a null adSource gives an empty sourceId
        // rather than the fallback's app key.
        this.sourceId = adSource != null ? adSource.getAppKey() : "";
        this.adPlatform = item.getAdPlatform();
        if (adSource == null) {
            // The replacement is made after super has already received the original argument. Only
            // this class's field and getAdSource see TimedDefaultStrategy.
            adSource = new TimedDefaultStrategy();
        }
        this.adSource = adSource;
    }

    @Override
    public BaseDownloadService getAdSource() {
        long startTime = System.currentTimeMillis();
        BaseDownloadService source = adSource;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708675676665L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        String log = StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId;
        LogUtil3.infoSimple(null, log);
        // The failure is reported before loadNext is called, so listeners hear about this failure
        // before control moves on.
        onLoadFailed(StringDecryptor.decode(new byte[]{}, new byte[]{}) + positionId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + sourceId + StringDecryptor.decode(new byte[]{}, new byte[]{})
                + adPlatform + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708675676665L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708675676665L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // A fixed ERROR value, matching a loader that never loads.
        AdSourceType sourceType = AdSourceType.ERROR;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708675676665L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
