/*
 * Builds the debug tool's page titled "Create route" for the given context, with no items added.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

/** Debug page "Create route". */
public class DebugCreateRoute {
    public DebugModel getDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "Create route");
    }
}
