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

    public AdRequest(Context context, AdRequestImpl request, PageViewState pageState, LoadCallback callback) {
        this.request = request;
        this.manager = new AdRequestManager2(context, new ValueHolder(request.getPositionId()), pageState, callback);
    }

    public String getKey() {
        return request.getPositionId();
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        AdLoader loader = getLoader();
        if (loader != null) {
            loader.attachActivity(activity);
        }
    }

    public void loadAd() {
        if (!destroyed) {
            manager.loadAdDefault(activity);
        }
    }

    public void show() {
        show(activity, null);
    }

    public void show(Activity activity, PageViewState state) {
        if (destroyed || paused && activity == null) {
            return;
        }
        if (activity != null) {
            this.activity = activity;
        }
        manager.showAd(this.activity, 0);
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        manager.resetSoft();
    }

    public void destroy() {
        destroyed = true;
        manager.resetFull();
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
