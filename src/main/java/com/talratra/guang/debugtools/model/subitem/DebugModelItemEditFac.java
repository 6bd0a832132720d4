package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** Makes the debug menu's edit entries: a text value the tester changes. */
public class DebugModelItemEditFac {

    public static DebugModelItem<DebugModelItemEdit> create(DebugModelItemEdit edit) {
        DebugModelItem<DebugModelItemEdit> item = new DebugModelItem<>();
        item.setIDebugModelItemSetting(edit);
        return item;
    }

    /** An edit entry: its current value, and what a changed value does (true when it was taken). */
    public abstract static class DebugModelItemEdit implements IDebugModelItemSetting {

        private String value;

        protected DebugModelItemEdit(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public boolean changeValue(Context context, String newValue) {
            boolean taken = onChangeValue(context, newValue);
            if (taken) {
                value = newValue;
            }
            return taken;
        }

        public abstract boolean onChangeValue(Context context, String value);

        /** An edit entry with a title, a hint and a description. */
        public abstract static class JumpTestISettingEdit extends DebugModelItemEdit {

            public final String title;
            public final String hint;
            public final String description;

            public JumpTestISettingEdit(String value, String title, String hint, String description) {
                super(value);
                this.title = title;
                this.hint = hint;
                this.description = description;
            }
        }
    }
}
