// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    Activity downloadActivity;
    boolean canInterrupt;

    TTDrawFeedAd(Context context, AdSlot slot) { super(context, slot); }

    public void setActivityForDownloadApp(Activity activity) { downloadActivity = activity; }
    public void setCanInterruptVideoPlay(boolean v) { canInterrupt = v; }
}
