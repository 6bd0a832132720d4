/*
 * Builds the debug tool's "Function switches" page on the application context, so callers need no
 * context of their own.
 */
package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.DeviceAppUtils;

/** Debug page of function switches. */
public class FunctionSwitch {
    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(DeviceAppUtils.getApplication(), "Function switches");
    }
}
