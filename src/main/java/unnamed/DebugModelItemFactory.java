package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * Builds debug model items in two steps: a subclass creates the item in buildItem, then createItem
 * attaches the setting it was built from.
 */
public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T setting) {
        DebugModelItem<T> item = buildItem(setting);
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    public abstract DebugModelItem<T> buildItem(T setting);
}
