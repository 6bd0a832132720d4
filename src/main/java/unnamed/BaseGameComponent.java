/*
 * Base for mini-game components that keeps the host page and its Application. destroy drops only
 * the page, so afterwards getActivity returns null while getApplication still works.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * 小游戏基础组件
 */
public abstract class BaseGameComponent {

    public AdHostView mGamePage;

    private Application mApplication;

    public BaseGameComponent(AdHostView gamePage) {
        mGamePage = gamePage;
        mApplication = gamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }
}
