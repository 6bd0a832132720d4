package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.AdConfigInfo;
import unnamed.AppConfig;
import unnamed.DeviceInfoManager;
import unnamed.PrivacyManager;
import unnamed.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The app starts from its manifest: the Application runs the init chain, MainActivity reaches resumed, and the ad SDK's
 * privacy consent is shown there once the user-info answer is in, and agreed: the agreement is kept, and the
 * permission request follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromManifestToResumedMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // the Application ran the chain: components up, collection still off until privacy is agreed
        assertTrue(ComponentManager.Companion.getInstance().getAppProvider().isReady());
        assertFalse(AppConfig.getInstance().isGuideShown());
        assertNull(DeviceInfoManager.getReadyManager(RuntimeEnvironment.getApplication()));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // reaching the main screen agrees to privacy: the full start ran and device ids may be read
        assertTrue(AppConfig.getInstance().isGuideShown());
        assertNotNull(DeviceInfoManager.getReadyManager(RuntimeEnvironment.getApplication()));
        System.out.println("First screen: " + describe(activity.getWindow().getDecorView()));

        AlertDialog consent = answerSignedOutUser();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(consent.isShowing());
        assertFalse(PrivacyManager.getInstance().isBlocked());
        // the agreement is kept: the SDK's flag is set and the next main screen passes without the dialog
        assertTrue(PrivacyManager.getInstance().isPrivacyAgreed());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        // once the consent step is passed, the main service asks for the permissions its statement names
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowToast.getLatestToast()); // the analytics library's init found its parts: no error toast
    }

    /** The user-info answer (as ResponseHandler hands it on) for a signed-out user: the consent dialog it brings up. */
    public static AlertDialog answerSignedOutUser() {
        AdConfigInfo info = new AdConfigInfo();
        info.statusCode = 200;
        info.vip = true;
        UserSessionManager.applyUserInfoResult(UserSessionManager.getInstance(), info, null);
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** What the screen shows: each view class, with its text where it has one. */
    static String describe(View view) {
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            out.append(" [");
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(i == 0 ? "" : ", ").append(describe(group.getChildAt(i)));
            }
            out.append(']');
        }
        return out.toString();
    }
}
