/*
 * Describes an ad platform by name, priority and minimum SDK version, and reports readiness
 * through a Boolean callback.
 */
package unnamed;

import android.content.Context;

public interface AdPlatformSource extends ApplicationHolder {
    String getPlatformName();
    void checkReady(Context application, ResultCallback3<Boolean> callback);
    int getPriority(Context application);
    int getMinSdkVersion(Context application);
}
