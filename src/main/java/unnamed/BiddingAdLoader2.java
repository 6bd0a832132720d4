/*
 * Adds a bidding round to AdLoader. setBidInfo stores a subclass's offer and marks the loader
 * bid-ready, then the comparison step calls onBiddingSuccess or onBiddingFail with the competing
 * loader. A win prices itself with calculatePrice and calls notifyWin; a loss prices the
 * competitor with toPriceCents, calls sendLossResult and may reload. Both outcomes take effect
 * only while isBidding() holds. finishLoad sends a bid-ready loader through finishBid, which ends
 * with onBidFinish.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 基于竞价流程抽象的广告加载器
 * <p>
 * 竞价流程
 * 1、{@link #setBidInfo(String, Double, String, String)} 设置竞价信息
 * 2、{@link #onBiddingSuccess(AdLoader)} 竞价成功回调(比价逻辑)
 * 3、{@link #onBiddingFail(AdLoader)} 竞价失败回调(比价逻辑)
 */
public abstract class BiddingAdLoader2 extends AdLoader {

    public AdLoader referenceLoader;
    /**
     * Win price in cents, assigned only in onBiddingSuccess; 0 until then.
     */
    public int winPrice;
    /**
     * Loss price in cents, derived from the competitor's ecpm in onBiddingFail.
     */
    public int lossPrice;
    /**
     * Boxed, so it is null until setBidInfo stores a price.
     */
    public Double ecpm;

    public String requestId; // 广告请求的 requestId
    public String bidToken;  // 广告竞价的 bidToken
    public String extraData; // 扩展数据

    /**
     * Competitor recorded on a win; calculatePrice falls back to this loader's own ecpm when it is
     * null.
     */
    public AdLoader lowerLoader;
    /**
     * Competitor recorded on a loss; its ecpm plus the configured minimum price becomes lossPrice.
     */
    public AdLoader compareLoader;

    @Deprecated
    public boolean isBidWin; // 是否竞价成功

    // region Bidding
    public BiddingAdLoader2(Context context, BaseDownloadService downloadService, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback, PageViewState pageViewState, String extraData) {
        super(context, downloadService, positionConfigItem, adCallback, pageViewState, extraData);
    }

    /**
     * 竞价流程结束
     */
    public void finishBid() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // clearBid runs first, then the subclass's onBidFinish closes the round.
        clearBid();
        onBidFinish();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价结束、出价仍有效时加载广告（AbstractAdController2 以此启动胜出者的异步加载）；否则如其他加载器，加载未得广告而结束
     */
    @Override
    public void finishLoad() {
        if (isBidReady()) {
            finishBid();
        } else {
            super.finishLoad();
        }
    }

    /**
     * 默认直接返回 true
     */
    @Override
    public boolean canBid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 默认直接返回 true
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 设置竞价信息
     *
     * @param requestId 请求标识
     * @param ecpm      广告竞价价格
     * @param bidToken  竞价标识
     * @param extraData 扩展数据
     */
    public void setBidInfo(String requestId, Double ecpm, String bidToken, String extraData) {
        long currentTimeMillis = System.currentTimeMillis();
        // All fields are written before markBidReady and onBidInfoReady, so both see the new
        // values.
        this.requestId = requestId;
        this.ecpm = ecpm;
        this.bidToken = bidToken;
        this.extraData = extraData;
        setEcpm(ecpm);
        markBidReady();
        // uptimeMillis is monotonic, so the recorded bid time ignores wall-clock changes.
        adStatistics.setBidTime(SystemClock.uptimeMillis());
        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        // The subclass hook comes last, after the loader is already marked bid-ready.
        onBidInfoReady();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价成功回调
     *
     * @param lowerLoader 参与比价的广告
     */
    @Override
    public void onBiddingSuccess(AdLoader lowerLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base callback always runs; the win handling below applies only while isBidding() is
        // true.
        super.onBiddingSuccess(lowerLoader);
        if (isBidding()) {
            isBidWin = true; // 竞价成功
            // Sets flag 4 and clears 8, the opposite pair to onBiddingFail.
            setBidState(4);
            clearBidState(8);
            // Must be stored before calculatePrice, which reads lowerLoader for the competitor's
            // ecpm.
            this.lowerLoader = lowerLoader;
            // 重新计算价格
            winPrice = calculatePrice();
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 竞价成功，通知结果
            notifyWin();
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + winPrice);
            // 上报竞价结果
            if (!TextUtils.isEmpty(bidToken)) {
                // Runs only when bidToken is neither null nor empty; the report carries winPrice
                // in cents.
                EventReporter.reportEventData(adStatistics, true, winPrice);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算竞价成功后的价格（分）：取自身 ecpm 减去随机 1~5 分与对比广告 ecpm 加差值中的较小者，不低于 0
     */
    public int calculatePrice() {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal bidAdjustment = AdConfigManager2.getInstance().getPriceRatio();
        // Math.random() is in [0,1), so this floors to an integer from 1 to 5, a discount of 1 to
        // 5 cents below this loader's own ecpm.
        int difference = (int) Math.floor((Math.random() * 5) + 1);
        double loserEcpm = lowerLoader != null ? lowerLoader.getEcpm() : getEcpm();
        // Example: own ecpm 2.50, difference 3, competitor 2.00 and adjustment 0.10 give min(2.47,
        // 2.10) = 2.10, times 100 = 210 cents. With no competitor, the cap is own ecpm plus the
        // adjustment. intValue drops any fraction, and Math.max clamps the result at 0.
        int price = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - 0.01 * difference, loserEcpm + bidAdjustment.doubleValue()))
                .multiply(BigDecimal.valueOf(100)).intValue());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * 换算成分
     *
     * @param compareEcpm 用来竞争的价格
     * @return 分
     */
    public int toPriceCents(double compareEcpm) {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal minPrice = AdConfigManager2.getInstance().getMinPrice();
        // Truncation to whole units happens before scaling, so results are multiples of 100. For
        // example, 3.75 plus a minimum price of 0.50 is 4.25, which truncates to 4 and gives 400.
        int cents = BigDecimal.valueOf(compareEcpm)
                .add(minPrice)
                .setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cents;
    }

    /**
     * 竞价失败回调
     *
     * @param compareLoader 参与比价的广告
     */
    @Override
    public void onBiddingFail(AdLoader compareLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // As on success, the base callback always runs, and loss handling needs isBidding() to be
        // true.
        super.onBiddingFail(compareLoader);
        if (isBidding()) {
            isBidWin = false;
            setBidState(8);
            clearBidState(4);
            this.compareLoader = compareLoader;
            // compareLoader must not be null, because its ecpm is read unconditionally.
            lossPrice = toPriceCents(compareLoader.getEcpm());
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.compareLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // compareLoader and lossPrice are set before this call, so the loss report can use
            // them.
            sendLossResult();
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + lossPrice);
            // Unless AdConfigManager2 has force refresh on, the losing loader reloads at once.
            if (!AdConfigManager2.getInstance().isForceRefresh()) {
                reloadAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 上报竞价结果
            if (!TextUtils.isEmpty(extraData)) {
                // The loss report is gated on extraData and the win report on bidToken; setBidInfo
                // fills both.
                EventReporter.reportEventData(adStatistics, false, lossPrice);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676575L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价成功时调用
     */
    public abstract void notifyWin();

    /**
     * 竞价失败时调用
     */
    public abstract void sendLossResult();

    /**
     * 竞价流程结束时调用
     */
    public abstract void onBidFinish();

    // endregion Bidding

}
