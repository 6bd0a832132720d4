package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppContext;

/** Debug page of function switches. */
public class FunctionSwitch {
    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(AppContext.getContext(), "Function switches");
    }
}
