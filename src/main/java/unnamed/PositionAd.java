/*
 * Feed-ad loader subclass that hands every constructor argument unchanged to FeedAdLoader and
 * changes only onResume, which wraps the inherited behaviour in a wall-clock timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionAd extends FeedAdLoader {

    public PositionAd(Context context, BaseDownloadService adContext,
                      PositionConfigBean.PositionConfigItem configItem, AdCallback2 listener,
                      PageViewState adContainer2, String currentPositionStatCode) {
        super(context, adContext, configItem, listener, adContainer2, currentPositionStatCode);
    }

    @Override
    public void onResume(Activity activity) {
        // Elapsed time is measured around the superclass call alone; only when it exceeds the
        // constant are the milliseconds printed to standard output, followed by a decoded suffix.
        final long s_l_start = System.currentTimeMillis();
        super.onResume(activity);
        final long s_l_end = System.currentTimeMillis();
        if (s_l_end - s_l_start > 1708675677037L) {
            System.out.println(s_l_end - s_l_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
