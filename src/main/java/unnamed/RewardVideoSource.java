/*
 * A reward-video ad controller that passes every constructor argument unchanged to
 * RewardVideoAdController and reports REWARD_VIDEO as its source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoSource extends RewardVideoAdController {
    public RewardVideoSource(Context context, BaseDownloadService client,
                             PositionConfigBean.PositionConfigItem config, AdCallback2 callback,
                             PageViewState viewState, String channelId) {
        super(context, client, config, callback, viewState, channelId);
    }

    /**
     * Returns REWARD_VIDEO on every call whatever the controller's state; the timing code around
     * it only prints and never changes the result.
     */
    @Override public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677117L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
