package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionAd extends BaseAdView {

    public PositionAd(Context context, AdContext adContext,
                      PositionConfigBean.PositionConfigItem configItem, AdListener listener,
                      AdContainer2 adContainer2, String currentPositionStatCode) {
        super(context, adContext, configItem, listener, adContainer2, currentPositionStatCode);
    }

    @Override
    public void onResume(Activity activity) {
        final long s_l_start = System.currentTimeMillis();
        handleResume(activity);
        final long s_l_end = System.currentTimeMillis();
        if (s_l_end - s_l_start > 1708675677037L) {
            System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
