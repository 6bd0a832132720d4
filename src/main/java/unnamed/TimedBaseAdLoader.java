/*
 * Builds the list of ad slots for a position from its config by matching each configured ad
 * against the controller's per-platform price table. getItems walks the config items and resolves
 * each platform through findPlatform, which falls back to a default key. It then looks up a slot
 * for the item's eCPM and keeps the item only if a slot matched and the eCPM is not below the
 * platform's positive start value; any other item is only logged. The other overrides delegate to
 * the superclass inside a wall-clock timing check. bindLoader also passes the slot's price entry
 * to the loader.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TimedBaseAdLoader extends AdPositionLoader2 {

    /**
     * Controller whose prices map findPlatform reads, kept in this class alongside whatever the
     * superclass stores.
     */
    public AbstractAdController owner;

    public TimedBaseAdLoader(AbstractAdController adController, PositionConfigBean positionConfigBean, ItemState itemState, boolean z) {
        super(adController, positionConfigBean, itemState, z);
        owner = adController;
    }

    @Override
    public void logLoadedAds(List<AdSlotState> list) {
        // Timing pattern repeated in each override: elapsed milliseconds around the work are
        // printed to standard output only when they exceed the fixed constant.
        long t0 = System.currentTimeMillis();
        super.logLoadedAds(list);
        // Records the number of slots under AD_ITEM_COUNT after the superclass has logged them, so
        // list must not be null.
        StatsRecorder.getInstance().record(StatsRecorder.AD_ITEM_COUNT, list.size());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread AdEvent<List<AdSlotState>> adRequestListener) {
        long t0 = System.currentTimeMillis();
        super.loadAds(adRequestListener);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdSlotState adSlotState, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        super.bindLoader(adSlotState, adLoader);
        // After the normal binding, hands the slot's platform price entry to the loader, with null
        // as the second argument.
        adLoader.setResult(adSlotState.listenerHolder, null);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdSlotState> getItems() {
        long t0 = System.currentTimeMillis();
        // A new list on each call; it stays empty when the config has no items or returns null.
        List<AdSlotState> result = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> positionConfigItems = positionConfig.getAdConfig();
        if (positionConfigItems != null && positionConfigItems.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : positionConfigItems) {
                double ecpm = item.getEcpmPrice();
                // Without a price entry the slot lookup is skipped, so weightItem stays null and
                // the item falls into the missing-platform branch.
                AdSelector.AdResult listenerHolder = findPlatform(item.getAdPlatform());
                ItemBundle.Score weightItem;
                if (listenerHolder != null) {
                    weightItem = AdSelector.findMatchingSlot(ecpm, listenerHolder);
                } else {
                    weightItem = null;
                }
                // start acts as a minimum eCPM only when positive: with start 5.0, an item at 3.0
                // is rejected and logged while one at 5.0 is kept; start 0 accepts any price.
                if (weightItem != null && listenerHolder.start > 0 && ecpm < listenerHolder.start) {
                    LogUtil3.warn(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}) + listenerHolder.weight
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpm
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}) + listenerHolder.start
                            + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                } else if (weightItem != null) {
                    // The slot bundles the platform price entry, the config item and the matched
                    // score, and is appended in config order.
                    AdSlotState slot = new AdSlotState();
                    slot.listenerHolder = listenerHolder;
                    slot.positionConfig = item;
                    slot.adSource = weightItem;
                    result.add(slot);

                    // The log message is only built when logging is enabled, which avoids the
                    // string work otherwise.
                    if (LogUtil3.isEnabled()) {
                        LogUtil3.infoSimple(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + listenerHolder.weight
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + weightItem.getCount()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + weightItem.getLevel()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (listenerHolder == null) {
                    // No price entry exists for the platform, not even under the fallback key.
                    if (LogUtil3.isEnabled()) {
                        LogUtil3.warn(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // A price entry exists, but no slot matched this eCPM.
                    if (LogUtil3.isEnabled()) {
                        LogUtil3.warn(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + listenerHolder.weight
                                + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        // The timing covers the whole config walk, including the logging.
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdSelector.AdResult findPlatform(String platform) {
        long t0 = System.currentTimeMillis();
        // Unknown platforms are replaced by one decoded default key, so the result is null only
        // when that key has no entry either.
        if (!owner.prices.containsKey(platform)) {
            platform = StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        AdSelector.AdResult adResult = owner.prices.get(platform);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    @Override
    public List sortItems(List list, Comparator comparator) {
        long t0 = System.currentTimeMillis();
        // Delegates with timing; the raw List and Comparator types follow the overridden
        // signature.
        List sortItems = super.sortItems(list, comparator);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return sortItems;
    }

    @Override
    public List filterItems(List list) {
        long t0 = System.currentTimeMillis();
        // Delegates with timing; the filtering rules live in the superclass.
        List filterItems = super.filterItems(list);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return filterItems;
    }

    @Override
    public List removeDuplicates(List list) {
        long t0 = System.currentTimeMillis();
        // Delegates with timing; how duplicates are detected is decided by the superclass.
        List removeDuplicates = super.removeDuplicates(list);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return removeDuplicates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long t0 = System.currentTimeMillis();
        // Delegates with timing; getItems later reads positionConfig from the inherited state.
        super.setPositionConfig(positionConfigBean);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveKeyValue(String str, String str2) {
        long t0 = System.currentTimeMillis();
        // Delegates with timing only; the key-value storage is handled by the superclass.
        super.saveKeyValue(str, str2);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708675676643L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
