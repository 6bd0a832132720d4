package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

/** Debug page "Jump and load ad". */
public class DebugCreateJumpAd {
    public DebugModel getDebugModel(Context context) {
        return DebugModel.newDebugModel(context, "Jump and load ad");
    }
}
