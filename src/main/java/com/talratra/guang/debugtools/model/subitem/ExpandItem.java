package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** A debug entry that opens a list of further entries. */
public class ExpandItem extends DebugModelItem<IDebugModelItemSetting> {
}
