package com.syvetor.basis.componentprovider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Work a web page's bridge hands to the app: run on the main thread, the page is answered when it has run. */
public class BridgeProvider {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void execute(Context context, Runnable onDone) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onDone.run();
        } else {
            mainHandler.post(onDone);
        }
    }
}
