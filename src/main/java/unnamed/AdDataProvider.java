/*
 * Declares what an ad data source must provide: asynchronous loading of ad slots, reading them
 * back, sorting, filtering and deduplicating lists, position configuration and key-value saving.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdDataProvider {

    /**
     * Results come back through the callback rather than a return value.
     */
    void loadAds(AdEvent<List<AdSlotState>> callback);

    List<AdSlotState> getItems();

    List<AdSlotState> sortItems(List<AdSlotState> items, Comparator<AdSlotState> comparator);

    List<AdSlotState> filterItems(List<AdSlotState> items);

    List<AdSlotState> removeDuplicates(List<AdSlotState> items);

    void setPositionConfig(PositionConfigBean config);

    void saveKeyValue(String key, String value);
}
