/*
 * Wraps a TaskListener taken from a JobBuilder and forwards each callback to it, skipping the call
 * when no delegate is set. Any exception thrown by a forwarded callback is routed into onFailure,
 * which only prints the stack trace of its own exceptions, so failures never escape. onResult also
 * hands the result to the builder's dialog controller and either shows a dialog over the top
 * activity or reports it as shown. setProvider must run before onResult, since provider is used
 * there without a null check.
 */
package unnamed;

import android.app.Activity;

public final class ForwardingListener implements TaskListener {

    private JobBuilder provider;
    private TaskListener delegate;

    @Override
    public void onSuccess(UpdateInfo info) {
        try {
            if (delegate != null) {
                delegate.onSuccess(info);
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    /**
     * Also replaces the delegate with the builder's params listener; a null builder throws here.
     */
    public void setProvider(JobBuilder builder) {
        provider = builder;
        delegate = builder.getParams();
    }

    @Override
    public void onCancel() {
        try {
            if (delegate != null) {
                delegate.onCancel();
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    @Override
    public void onRetry() {
        try {
            if (delegate != null) {
                delegate.onRetry();
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        try {
            if (delegate != null) {
                delegate.onFailure(t);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(UpdateInfo info) {
        try {
            if (delegate != null) {
                delegate.onResult(info);
            }

            BaseDialogController policy = provider.getPolicy();
            policy.bindConfig(provider);
            policy.setInfo(info);
            final Activity host = ActivityTracker.getInstance().getTopActivity();

            // The shouldLoad check is skipped when the activity is not alive.
            if (!ActivityHelper.isActivityAlive(host) || !provider.getListener().shouldLoad(info)) {
                policy.reportShown(); // no live activity or showing not allowed
            } else {
                DialogUtils.showSafely(policy.createDialog(host));
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }

    @Override
    public void onFinish() {
        try {
            if (delegate != null) {
                delegate.onFinish();
            }
        } catch (Throwable e) {
            onFailure(e);
        }
    }
}
