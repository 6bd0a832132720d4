/*
 * Ad loader for interaction ads. Construction is passed unchanged to NativeAdLoader2. Showing the
 * ad only attaches it to the given activity, and the loader always reports
 * AdSourceType.INTERACTION as its source.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends NativeAdLoader2 {
    public InteractionAd(Context context, BaseDownloadService baseDownloadService, PositionConfigBean.PositionConfigItem configItem, AdCallback2 adCallback2, PageViewState pageViewState, String adStyleType) {
        super(context, baseDownloadService, configItem, adCallback2, pageViewState, adStyleType);
    }

    @Override
    public void showAd(Activity activity) {
        long als=System.currentTimeMillis();
        // The activity is the only thing handed over here; nothing else is set up in this
        // override.
        attachActivity(activity);
        als=System.currentTimeMillis()-als;
        if(als>1708675676216L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public AdSourceType getSourceType() {
        long als=System.currentTimeMillis();
        // Fixed value, so any caller branching on source type treats every instance as an
        // interaction ad.
        AdSourceType ret=AdSourceType.INTERACTION;
        als=System.currentTimeMillis()-als;
        if(als>1708675676216L)
            System.out.println(als+StringDecryptor.decode(new byte[]{},new byte[]{}));
        return ret;
    }
}
