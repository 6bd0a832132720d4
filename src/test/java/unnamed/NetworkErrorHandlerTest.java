/*
 * Calls the error handler with a timeout, with a server error carrying a message, and with no
 * error at all, checking the toast text each time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.volley.TimeoutError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A failed request is shown to the user as a toast fitting the kind of error. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorHandlerTest {

    @Test
    public void toastFitsTheError() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkErrorHandler.showErrorMessage(app, new TimeoutError(), null);
        assertEquals(app.getString(R.string.yg_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());

        YGServerError server = new YGServerError();
        server.setMessage("quota used up");
        // The server error's own message is shown as it is, not a canned string.
        NetworkErrorHandler.showErrorMessage(app, server, null);
        assertEquals("quota used up", ShadowToast.getTextOfLatestToast());

        // With no error and only a blank message, the handler falls back to the generic network
        // error text.
        NetworkErrorHandler.showErrorMessage(app, null, " ");
        assertEquals(app.getString(R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
    }
}
