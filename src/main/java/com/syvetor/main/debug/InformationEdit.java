package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/** Debug page to edit test data: the price a rewarded ad reports locally in log builds. */
public class InformationEdit {
    private static String debugPrice = "";

    /** Setting of the price entry: the edited value becomes the debug price. */
    public static class PriceSetting implements IDebugModelItemSetting {
        public String getValue() {
            return debugPrice;
        }

        public void onChangeValue(String value) {
            debugPrice = value == null ? "" : value.trim();
        }
    }

    public static String getDebugPrice() {
        return debugPrice;
    }

    public static DebugModelItem<PriceSetting> create(Context context) {
        DebugModelItem<PriceSetting> item = new DebugModelItem<>();
        item.setIDebugModelItemSetting(new PriceSetting());
        return item;
    }

    public static DebugModelItem<PriceSetting> createDebugItem(Context context) {
        return create(context);
    }

    public static DebugModel createDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "Edit data").appendItem(create(context));
    }
}
