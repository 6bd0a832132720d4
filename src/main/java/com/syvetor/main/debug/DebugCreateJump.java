/*
 * Builds the debug tool's page titled "Quick jump" for the given context, with no items added.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

/** Debug page "Quick jump". */
public class DebugCreateJump {
    public DebugModel getDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "Quick jump");
    }
}
