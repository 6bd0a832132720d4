/*
 * Ad position chain node that ties one position's configuration to a loader. The constructor
 * passes the item state and config to the base chain and assigns the position id. It then
 * registers that id as the loader manager's ad key and builds an AdPositionLoader2 around this
 * object. setPosition later pushes a new config to both the field and that loader. Each method
 * wraps its work in a millisecond timer that prints only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AbstractPositionAd extends BaseAdChain {
    public final String label = StringDecryptor.decode(new byte[]{}, new byte[]{}) + logTag;
    public ItemState receiver;
    public PositionConfigBean positionConfig;

    /**
     * This constructor does not assign the positionConfig field, and hasPendingAds treats a null
     * field as pending until setPosition is called.
     */
    public AbstractPositionAd(final ItemState itemState, final PositionConfigBean positionConfig) {
        super(itemState, positionConfig);
        String defValue = StringDecryptor.decode(new byte[]{}, new byte[]{});
        this.positionId = defValue;
        this.receiver = itemState;
        // Must follow the positionId assignment so the manager receives the new id rather than the
        // inherited value.
        this.loaderManager.setAdKey(this.positionId);
        // hasAvailableAds() is evaluated once here, so the loader gets that result as it stands at
        // construction time.
        this.loaderSource = new AdPositionLoader2(this, positionConfig, itemState, this.hasAvailableAds());
    }

    @Override
    public String getLogTag() {
        // Elapsed time around the field read is printed only when it exceeds the fixed millisecond
        // threshold; the same pattern wraps the other methods.
        long l1 = System.currentTimeMillis();
        String obj = this.label;
        long l2 = System.currentTimeMillis();
        long ltotal = l2 - l1;
        if (ltotal > 1708675676602l) System.out.println(ltotal + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * 更新广告位配置
     */
    public void setPosition(final PositionConfigBean positionConfig) {
        final long start = System.currentTimeMillis();
        // Field and loader are updated together, because hasPendingAds reads the field while
        // loading goes through loaderSource.
        this.positionConfig = positionConfig;
        this.loaderSource.setPositionConfig(positionConfig);

        final long end = System.currentTimeMillis();
        final long total = end - start;
        if (total > 1708675676602l) System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean hasPendingAds() {
        final long start = System.currentTimeMillis();
        // True when no config is set or the config reports itself empty.
        final boolean g = this.positionConfig == null || this.positionConfig.isEmpty();

        final long end = System.currentTimeMillis();
        final long total = end - start;
        if (total > 1708675676602l) System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return g;
    }

    /**
     * 延迟时长
     */
    public void setDelay(final long delayMils) {
        long start = System.currentTimeMillis();
        AdLimiter.setDelay(delayMils);

        final long end = System.currentTimeMillis();
        final long total = end - start;
        if (total > 1708675676602l) System.out.println(total + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void start() {
        long main = System.currentTimeMillis();
        super.start();

        long l2 = System.currentTimeMillis();
        long l = l2 - main;
        if (l > 1708675676602l) System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
