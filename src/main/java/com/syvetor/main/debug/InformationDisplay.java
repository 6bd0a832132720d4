package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

/** Debug page showing information about the app build and device. */
public class InformationDisplay {
    public static DebugModel createDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "Information");
    }
}
