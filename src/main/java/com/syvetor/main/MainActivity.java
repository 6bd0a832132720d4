package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvenia.kxcy.R;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.RewardComponent;
import com.syvetor.basis.componentprovider.StateComponent;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.AdStateListener;
import unnamed.AdTarget;
import unnamed.EmptyPlaceholder;
import unnamed.LoaderHolder;
import unnamed.PrivacyManager;
import unnamed.ResultCallback8;
import unnamed.SwitchState;
import unnamed.TaskHolder;

/** The launcher screen: hosts the main fragment that the main business service hands out. */
public class MainActivity extends BaseActivity implements RewardComponent, StateComponent {

    private static final String MAIN_SERVICE = "/main_business/service/main";

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // on the first start the screen tracker registers only as this screen is created (enableCollection)
        ActivityTracker.getInstance().onActivityCreated(this, savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        ComponentManager.Companion.getInstance().setMainScreen(this);
        mainService = findMainService();
        if (mainService != null) { // launch counting, the special-channel flag for the SDK's channel check, full screen
            mainService.recordAppStart(this);
            ComponentManager.Companion.getInstance().getConfig().setChannelCheckOverride(mainService.isSpecialChannel());
            if (mainService.supportFullScreen()) {
                mainService.hideStatusBar(this);
            } else {
                mainService.showStatusBar(this);
            }
        }
        // the ad SDK's privacy consent: a decline blocks ads and data collection there
        PrivacyManager.getInstance().handlePrivacyFlow(this, new AdStateListener() {
            @Override
            public void onStateChanged(int state) {
            }

            /** the consent step is passed: the permission statement and request */
            @Override
            public void onClose() {
                if (mainService != null) {
                    mainService.checkPermission(null);
                }
            }
        });
        if (mainService != null) {
            mainService.onMainActivityCreated(this, savedInstanceState);
            try {
                mainService.createMainFragment(this, null, fragment -> getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, fragment).commitAllowingStateLoss());
            } catch (RuntimeException e) { // ARouter refuses a route it can't read (an empty path)
                android.util.Log.w("MainActivity", "main fragment not created", e);
            }
        }
    }

    /** the business module's service, registered with ARouter under its route; null while no module is routed */
    private IMainBusinessService findMainService() {
        try {
            return (IMainBusinessService) ARouter.getInstance().build(MAIN_SERVICE).navigation();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public IMainBusinessService getMainService() {
        return mainService;
    }

    /**
     * the remote config string handed to the main screen (ActivityStringCallback): its A/B user groups, and the lists
     * read by the same user groups, which their caches keep for the next start: the first splash's timeout, the ad
     * frequency rules
     */
    public void onStringResult(String result) {
        try {
            JSONObject config = new JSONObject(result);
            unnamed.SplashTimeoutCache.getInstance().setTimeoutJson(config.optString(unnamed.StringDecryptor.decode(new byte[]{}, new byte[]{})));
            unnamed.AdFrequencyCache.getInstance().updateEntries(config.optString(unnamed.StringDecryptor.decode(new byte[]{}, new byte[]{})));
            if (mainService != null) {
                mainService.onConfigLoaded(config);
            }
        } catch (JSONException e) {
            android.util.Log.w("MainActivity", "config is not JSON", e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mainService != null) {
            mainService.onMainActivityStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mainService != null) {
            mainService.onMainActivityDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) {
            mainService.onMainActivityResult(requestCode, resultCode, data);
        }
    }

    /** a task another part wants run on the main screen */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskEvent(TaskHolder event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.task != null) {
            event.task.run();
        }
    }

    /** an ad target is ready: its source is told the screen took it */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdTargetEvent(AdTarget event) {
        if (event.adSource != null) {
            event.adSource.complete();
        } else if (event.nativeSource != null) {
            event.nativeSource.onDone();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoaderEvent(LoaderHolder event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.loader != null) {
            event.loader.complete();
        } else if (event.nativeData != null) {
            event.nativeData.onDone();
        }
    }

    /** the main screen is asked to start over */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetEvent(EmptyPlaceholder event) {
        if (mainService != null) {
            mainService.onReset();
        }
    }

    /** the reward switch changed: the business module is told */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSwitchStateEvent(SwitchState event) {
        if (mainService != null) {
            mainService.setEnabled(event.getEnabled());
        }
    }

    /** the reward report ended: the business module's result callback hears whether the value was redeemed */
    @Override
    public void onRewardFinished(boolean done, boolean redeem) {
        ResultCallback8<Boolean> callback = mainService != null ? mainService.getResultCallback() : null;
        if (callback != null && done) {
            callback.onResult(redeem);
        }
    }

    @Override
    public void onRewardTimeout() {
        onRewardFinished(true, false);
    }

    /** the new switch state follows as the sticky SwitchState */
    @Override
    public void onStateChanged() {
    }
}
