package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alvenia.kxcy.R;
import com.syvetor.main.AppStartTest;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Privacy consent: a declined consent blocks the SDK and is not asked again; revoking logs out and ends the app. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void declineBlocksAndIsNotAskedAgain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog consent = AppStartTest.answerSignedOutUser();
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PrivacyManager.getInstance().isBlocked());

        // the next main screen closes the flow at once: a later user-info answer brings no dialog
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(consent, AppStartTest.answerSignedOutUser());
    }

    @Test
    public void revokeLogsOutAndFinishesTheScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SessionGate.getInstance().setShown(true);
        PrivacyManager.getInstance().showRevokeDialog(activity);
        AlertDialog revoke = ShadowAlertDialog.getLatestAlertDialog();
        revoke.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // not the 100 ms after it: the process exit is queued there
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.session_logging_out), ShadowToast.getTextOfLatestToast());
        assertFalse(SessionGate.getInstance().getShown());
        assertTrue(activity.isFinishing());
    }
}
