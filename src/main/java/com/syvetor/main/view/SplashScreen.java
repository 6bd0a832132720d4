/*
 * Shows a splash ad in a plain FrameLayout that fills the window. onCreate registers for EventBus
 * and fills an AdViewState with this screen, the container and a page tag. It then asks the
 * component manager's ad provider for a splash ad. The screen finishes when the ad closes, is
 * skipped or fails, or when a sticky FlagHolder2 arrives with enabled set. onDestroy unregisters
 * and releases the ad.
 */
package com.syvetor.main.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallbackAdapter;
import unnamed.AdLifecycleHolder;
import unnamed.AdViewState;
import unnamed.FlagHolder2;
import unnamed.MediaItem;
import unnamed.StringDecryptor;

/** The hot-start splash: shows a splash ad in its own window and closes when the ad ends, fails or is skipped. */
public class SplashScreen extends AppCompatActivity {
    private AdLifecycleHolder splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // Registering before the ad is created lets an already posted sticky FlagHolder2 arrive at
        // once and finish the screen.
        EventBus.getDefault().register(this);
        AdViewState state = new AdViewState();
        state.setContext(this);
        state.setContainer(container);
        state.setEnabled(true);
        state.setPageTag(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The callbacks only finish this screen, and the ad is released later in onDestroy.
        splashAd = ComponentManager.Companion.getInstance().getAdProvider().createSplashAd(state, new AdCallbackAdapter() {
            @Override
            public void onAdClose() { finish(); }

            @Override
            public void onAdSkip() { finish(); }

            @Override
            public void onAdFailed(MediaItem msg) { finish(); }
        });
        splashAd.onResume(); // the placement holder loads on resume
    }

    /** A subscribed user sees no splash ad. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSubscribeChanged(FlagHolder2 event) {
        if (event.enabled) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps later events from reaching a screen whose ad is being torn
        // down.
        EventBus.getDefault().unregister(this);
        // This relies on createSplashAd having returned a holder in onCreate.
        splashAd.onDestroy();
        super.onDestroy();
    }
}
