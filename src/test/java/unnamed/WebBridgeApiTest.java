/*
 * Asks WebBridgeApi.checkApp whether a package is installed, once for the app's own package and
 * once for a name that no package has.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.CompletionHandler;

/** The page's app check: the bridge answers whether the package it names is installed. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeApiTest {

    @Test
    public void checkAppAnswersWhetherThePackageIsInstalled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(checkApp(context, context.getPackageName()));
        assertFalse(checkApp(context, "not.an.installed.app"));
    }

    private static boolean checkApp(Context context, String packageName) throws Exception {
        // The field name comes from StringCipher.decode and is used both to send the package name
        // and to read the boolean back.
        String key = StringCipher.decode(new byte[]{}, new byte[]{});
        String[] answer = new String[1];
        WebBridgeApi.checkApp(context, new JSONObject().put(key, packageName), new CompletionHandler<String>() {
            @Override
            public void complete(String retValue) {
                answer[0] = retValue;
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(String value) {
            }
        });
        // The answer is read as soon as checkApp returns, so the handler's complete must have run
        // by then, or answer[0] is still null.
        return new JSONObject(answer[0]).getBoolean(key);
    }
}
