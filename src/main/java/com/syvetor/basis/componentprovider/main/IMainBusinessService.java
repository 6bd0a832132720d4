/*
 * Lists the hooks the main screen calls on the business module it finds through ARouter. They
 * cover forwarding of the main activity's and fragment's lifecycle and results, creating the main
 * fragment, permission and exit flows that answer through callbacks or runnables, and queries the
 * screen branches on (review mode, new-user mode, splash, full screen, custom tab). As an
 * IProvider, an implementation is reached by route path rather than by direct reference.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdConfig5;
import unnamed.AdLifecycleCallback;
import unnamed.ResultCallback8;
import unnamed.SessionInfo;
import unnamed.SessionSettings;
import unnamed.Task;

/** What the main screen asks of the business module that fills it (found through ARouter). */
public interface IMainBusinessService extends IProvider {

    /** receives the main fragment once the business module made it */
    interface MainFragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    /**
     * The permission outcome is reported through the given callback, not a return value.
     */
    void checkPermission(AdLifecycleCallback callback);

    void markPendingPermission();

    void onConfigLoaded(JSONObject json);

    void hideStatusBar(Activity activity);

    void showStatusBar(Activity activity);

    /**
     * Hands the fragment back through the callback rather than returning it, so an implementation
     * may deliver it later. createFragment is the direct, returning alternative.
     */
    void createMainFragment(Activity activity, AdConfig5 adConfig, MainFragmentCallback callback);

    LayoutBaseFragment createFragment(AdConfig5 adConfig);

    void runAfterCheck(Activity activity, Runnable runnable);

    /** the business module's own debug-menu page, or null */
    DebugModel getDebugModel();

    void onReset();

    boolean isSpecialChannel();

    void recordAppStart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void setEnabled(boolean enabled);

    void onMainResume();

    void onMainPause();

    void onMainDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onUserInfoLoaded(JSONObject json);

    void onMainActivityCreated(Activity activity, Bundle bundle);

    void onMainActivityStop(Activity activity);

    void onMainActivityDestroy(Activity activity);

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    String getExtraInfo();

    boolean shouldIntercept(String value);

    void onExtraDataLoaded(JSONObject json);

    boolean interceptBackPressed();

    boolean isNewUserMode();

    void applySessionSettings(SessionSettings setting);

    boolean needShowSplash();

    boolean supportFullScreen();

    boolean isReviewMode();

    Task getTask();

    boolean useCustomTab();

    /**
     * Takes two runnables, one to run when the exit goes ahead and one when it does not.
     */
    void requestExit(Activity activity, Runnable onSuccess, Runnable onFailure);

    /**
     * Boxed Boolean, so an implementation can return null as well as true or false. A caller must
     * not unbox it without a null check; the same holds for getAuditState.
     */
    Boolean getLaunchState();

    Boolean getAuditState();

    ResultCallback8<Boolean> getResultCallback();

    SessionInfo getSessionInfo();
}
