package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** One page's ad: the page-facing side of a position's request manager (load, show, lifecycle). */
public class AdRequest {
    private final AdRequestImpl request;
    private final AdRequestManager2 manager;
    private Activity activity;
    private boolean paused;
    private boolean destroyed;
    private boolean preload;

    public AdRequest(Context context, AdRequestImpl request, PageViewState pageState, LoadCallback callback) {
        this.request = request;
        this.manager = new AdRequestManager2(context, new ValueHolder(request.getPositionId()), pageState, callback);
    }

    public String getKey() {
        return request.getPositionId();
    }

    /** The page shows its ad in the activity. */
    public void bindActivity(Activity activity) {
        show(activity, null);
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        AdLoader loader = getLoader();
        if (loader != null) {
            loader.attachActivity(activity);
        }
    }

    /** A load past the block and frequency checks: the position's ad is requested again, or waits for its preload. */
    public void loadAd() {
        if (!destroyed) {
            preload = false;
            // AdLoadManager3 runs the request or queues it; the page hears the outcome through its callback
            AdLoadManager3.getInstance().load(this, queued -> { });
        }
    }

    /** A preload past the block and frequency checks: the position's config and waterfall are requested, unless a load or preload of it runs. */
    public void show() {
        if (!destroyed) {
            preload = true;
            AdLoadManager3.getInstance().load(this, queued -> { });
        }
    }

    public boolean isPreload() {
        return preload;
    }

    /** Runs the request (AdLoadManager3 let it through) on the main thread; the listener hears its outcome. */
    public void load(LoadCallback listener) {
        manager.addListener(listener);
        HandlerUtils.runOnMainThread(preload ? manager::resetSoft : manager::reloadAd, false);
    }

    /** The request waited behind the position's preload, which ended: what it had pending is dropped. */
    public void cancel() {
        manager.cancelLoad();
    }

    /** Shows the ad that the position's waterfall loaded, in the given page state when there is one. */
    public void show(Activity activity, PageViewState state) {
        if (destroyed || paused && activity == null) {
            return;
        }
        if (activity != null) {
            this.activity = activity;
        }
        manager.scheduleDefaultLoad(this.activity, state);
    }

    /** The page's load: the position's ad is requested. */
    public void resume() {
        paused = false;
        loadAd();
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        manager.runTaskAsync();
    }

    public void destroy() {
        destroyed = true;
        release();
    }

    public AdLoader getLoader() {
        return manager.getLoader();
    }

    public AdInfo4 getAdInfo() {
        AdLoader loader = getLoader();
        return loader != null ? new AdInfo4(loader) : null;
    }

    public AdRequestManager2 getManager() {
        return manager;
    }
}
