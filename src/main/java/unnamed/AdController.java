/*
 * Wraps an ad agent, created by the component manager's ad provider from an AdViewState, and
 * routes the agent's callbacks through ListenerForwarder to the caller's adapter. loadAd starts
 * the agent and arms a timeout on the shared handler. If the timeout fires first, a message is
 * reported once and the next expose or message from the agent is swallowed. showWithTip and
 * showDialogTip store a tip or dialog config and bind the activity. The forwarder's onAdPause then
 * shows that stored item once. When the feature flag and stored property match, loads and shows
 * are skipped and synthetic callbacks are posted instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdController
{
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the timeout runs
     * on that thread and the controller must be built on a thread with a Looper.
     */
    private Handler handler = new Handler();
    // set when the load timeout fired before the ad reported back
    private boolean timedOut = false;

    /**
     * Pending dialog config, consumed and cleared by the forwarder's onAdPause.
     */
    private Dialog2.Config dialog = null;
    /**
     * Pending tip text; onAdPause shows it in preference to the dialog when both are set.
     */
    private String pendingTip = null;
    private ListenerForwarder listener;
    private final AdLifecycleHolder adAgent;

    /**
     * Builds a fresh agent and calls show, right away or after the delay on the main thread; the
     * agent is kept by no field and gets no callback.
     */
    public static void preloadAd(AdViewState request, int delayedPreLoadTime) {
        if (delayedPreLoadTime > 0) {
            ThreadUtils2.runOnMainDelayed(()->ComponentManager.Companion.getInstance()
                    .getAdProvider().createAd(request).show(), delayedPreLoadTime);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createAd(request).show();
        }
    }

    public AdController(Context context, String pageTag, AdCallbackAdapter listenerAdapter) {
        AdViewState request = new AdViewState();
        request.setContext(context);
        request.setPageTag(pageTag);
        // Each constructor asks the provider for a new agent and registers a forwarder wrapping
        // the caller's adapter as its callback.
        this.adAgent = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);

        this.listener = new ListenerForwarder(this.adAgent, listenerAdapter);
        this.adAgent.setCallback(this.listener);
    }

    public AdController(Context context, String pageTag,  ViewGroup bannerContainer, AdCallbackAdapter listenerAdapter) {
        AdViewState request = new AdViewState();
        request.setContext(context);
        request.setPageTag(pageTag);
        request.setContainer(bannerContainer);
        this.adAgent = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);

        this.listener = new ListenerForwarder(this.adAgent, listenerAdapter);
        this.adAgent.setCallback(this.listener);
    }

    public AdController(AdViewState request, AdCallbackAdapter listenerAdapter) {
        this.adAgent = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);

        this.listener = new ListenerForwarder(this.adAgent, listenerAdapter);
        this.adAgent.setCallback(this.listener);
    }

    /**
     * This constructor sets no callback and leaves listener null, which is why onTimeout, showAd,
     * releaseAd and destroyAd check listener for null.
     */
    public AdController(AdViewState request) {
        this.adAgent = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
    }

    public boolean isReady() {
        return this.adAgent.isReady();
    }

    public void play() {
        this.adAgent.onPause();
    }

    public void resume() {
        this.adAgent.load();
    }

    public void refresh() {
        this.adAgent.onDestroy();
    }

    public void destroy() {
        this.adAgent.release();
    }

    public void showWithTip(Activity activity, String tip) {
        // Clearing the handler drops any pending load timeout, so a show call cancels the timeout
        // from an earlier loadAd.
        this.handler.removeCallbacksAndMessages(null);

        // When logging is enabled and the stored property equals the decoded value, nothing is
        // bound: destroyAd is posted after 1 ms and reports pause then close.
        if (FeatureFlags.isLogEnabled() &&
                MediaPropertyStore.getInstance().getProperty(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})).equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils2.runOnMainDelayed(() -> this.destroyAd(), 1L);
            return;
        }

        this.pendingTip = tip;
        this.adAgent.bindActivity(activity);
    }

    public void show(Activity activity) {
        this.showWithTip(activity, null);
    }

    public void loadWithDefaultTimeout() {
        // Default timeout is 5000 ms.
        this.loadAd(5000);
    }

    public void loadAd(long timeOutMiss) {
        this.handler.removeCallbacksAndMessages(null);
        if (FeatureFlags.isLogEnabled() &&
                MediaPropertyStore.getInstance().getProperty(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})).equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            // Short-circuit: onAdExpose is reported after 2000 ms without starting the agent or
            // arming a timeout, and timedOut is left as it was.
            ThreadUtils2.runOnMainDelayed(() -> this.showAd(), 2000);
            return;
        }

        this.adAgent.onResume();
        // timedOut is reset before the new timeout is armed, and the earlier removeCallbacks
        // leaves at most one timeout pending.
        this.timedOut = false;
        this.handler.postDelayed(() -> this.onTimeout(), timeOutMiss);
    }

    public AdViewState getRequest() {
        return this.adAgent.getAdListener();
    }

    public AdSourceInfo getAdInfo() {
        return this.adAgent.createAdView();
    }

    /**
     * Trace: the forwarder's onAdMessage sees timedOut still false and forwards the decoded
     * message. timedOut then becomes true, so the agent's next expose or message is swallowed
     * once.
     */
    private void onTimeout() {
        if (this.listener != null) {
            this.listener.onAdMessage(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        this.timedOut = true;
    }

    public void setAdListener(AdCallbackAdapter listener) {
        // Unlike the constructors, the new forwarder is registered through setItemInfo on the
        // request returned by getAdListener, not through setCallback.
        this.listener = new ListenerForwarder(this.adAgent, listener);
        this.adAgent.getAdListener().setItemInfo(this.listener);
    }

    private void showAd() {
        if (this.listener != null) {
            this.listener.onAdExpose();
        }
    }

    private void releaseAd() {
        if (this.listener != null) {
            this.listener.onAdPause();
            this.listener.onAdClose();
        }
    }

    private void destroyAd() {
        if (this.listener != null) {
            this.listener.onAdPause();
            this.listener.onAdClose();
        }
    }

    public void showDialogTip(Activity activity, String tip) {
        this.handler.removeCallbacksAndMessages(null);

        if (FeatureFlags.isLogEnabled() &&
                MediaPropertyStore.getInstance().getProperty(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{})).equals(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils2.runOnMainDelayed(() -> this.releaseAd(), 1L);
            return;
        }

        this.dialog = new Dialog2.Config();
        // The tip becomes the dialog's message; showing waits for onAdPause, and a pendingTip
        // still set from showWithTip takes priority over this dialog.
        this.dialog.duration = -1L;
        this.dialog.message = tip;

        this.adAgent.bindActivity(activity);
    }

    public void showIfReady() {
        // show is called only when AppConfig allows ads; otherwise nothing happens.
        if (AppConfig.getInstance().shouldShowAd()) {
            this.adAgent.show();
        }
    }

    /**
     * Passes each callback to the superclass and then to the caller's adapter. It also owns the
     * timeout bookkeeping and the tip or dialog display, which reach AdController's fields as an
     * inner class.
     */
    public class ListenerForwarder extends AdCallbackAdapter {
        private final AdCallbackAdapter target;
        private final AdLifecycleHolder agent;

        public ListenerForwarder(AdLifecycleHolder agent, AdCallbackAdapter listenerAdapter) {
            this.agent = agent;
            this.target = listenerAdapter;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            this.target.onAdLoaded();
        }

        @Override
        public void onAdReady() {
            super.onAdReady();
            this.target.onAdReady();
        }

        @Override
        public void onAdFailed(MediaItem errorInfo) {
            super.onAdFailed(errorInfo);
            this.target.onAdFailed(errorInfo);
        }

        @Override
        public void onAdComplete() {
            super.onAdComplete();
            this.target.onAdComplete();
        }

        @Override
        public void onAdSkip() {
            super.onAdSkip();
            this.target.onAdSkip();
        }

        @Override
        public void onAdStart() {
            super.onAdStart();
            this.target.onAdStart();
        }

        @Override
        public void onAdPause() {
            super.onAdPause();
            if (this.agent.getAdListener() != null) {
                this.agent.getAdListener().getUrl();
            }

            // show the pending tip view, or else the pending dialog, once
            if (!TextUtils.isEmpty(pendingTip)) {
                // The tip view is bound and shown with the URL of the request returned by
                // getRequest, on whichever activity is on top.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    AdTipView view = new AdTipView(topActivity);
                    view.bind(AdController.this.getRequest().getUrl(), pendingTip, null);
                    view.show(AdController.this.getRequest().getUrl());
                }
                // Cleared even when no top activity exists, so a tip is shown at most once and
                // otherwise dropped.
                pendingTip = null;
            } else if (dialog != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    Dialog2 dialog = new Dialog2(topActivity);
                    // AdController.this.dialog is needed because the local Dialog2 variable
                    // shadows the field inside this block.
                    dialog.show(AdController.this.dialog);
                }
                // The local variable is out of scope here, so this clears AdController's dialog
                // field.
                dialog = null;
            }
            this.target.onAdPause();
        }

        @Override
        public void onAdResume() {
            super.onAdResume();
            this.target.onAdResume();
        }

        @Override
        public void onAdExpose() {
            super.onAdExpose();
            // Expose cancels the pending timeout; if the timeout already reported a message, this
            // late expose resets the flag and is not forwarded.
            handler.removeCallbacksAndMessages(null);
            // swallow the event that arrives after a timeout was already reported
            if (timedOut) {
                timedOut = false;
                return;
            }
            this.target.onAdExpose();
        }

        @Override
        public void onAdClose() {
            super.onAdClose();
            this.target.onAdClose();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            this.target.onAdClicked();
        }

        @Override
        public void onAdMessage(String msg) {
            super.onAdMessage(msg);
            // Same rule as onAdExpose: any message cancels the timeout, and a message that arrives
            // after a timeout report is swallowed once.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            this.target.onAdMessage(msg);
        }
    }
}
