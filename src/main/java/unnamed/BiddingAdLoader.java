/*
 * Bidding ad source built on CsjBiddingAdSource. It fetches a bid token from the TTAdSdk ad
 * manager for the slot the base class builds. When bidding finishes, it appends a log line and
 * hands off to completeBid. Each method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BiddingAdLoader extends CsjBiddingAdSource
{
    public BiddingAdLoader(final Context context, final BaseDownloadService service, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdCallback2 adCallback, final PageViewState pageViewState, final String s) {
        super(context, service, positionConfigItem, adCallback, pageViewState, s);
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot comes from buildAdSlot in the base class; the arguments true and 2 are passed
        // to getBiddingToken as they stand.
        final String bidToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677057L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void onBidFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        this.appendLog(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The log entry is written before completeBid, so it precedes anything the completion step
        // records.
        this.completeBid();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677057L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(final Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677057L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
