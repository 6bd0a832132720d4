/*
 * Holds the update info and job config for one dialog and reports its outcomes to the task
 * listener taken from that config. Call bindConfig and setInfo first. Without bindConfig the
 * listener is null and the notifications are skipped, and notifyCancel needs info to be set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class BaseDialogController {
    public UpdateInfo info;
    private TaskListener listener;
    public JobBuilder config;

    public final void notifyListenerDismissed() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public final void reportShown() {
        AdTaskDispatcher.getInstance().executeWithCallback(info, config);
    }

    public final void bindConfig(JobBuilder config) {
        this.config = config;
        listener = config.getParams();
    }

    public void setInfo(UpdateInfo info) {
        this.info = info;
    }

    public abstract Dialog createDialog(Activity activity);

    public final void notifyCancel() {
        if (listener != null) {
            listener.onSuccess(info);
        }
        // This runs even with no listener, so the version code is recorded as ignored either way.
        UpdateVersionStore.addIgnoredVersion(info.getVersionCode());
    }
}
