package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Social login asks the share SDK for the WeChat profile; without the WeChat client it reports an error, logout succeeds. */
@RunWith(RobolectricTestRunner.class)
public class ShareLoginTest {

    @Test
    public void weChatProfileFailsWithoutClientAndLogoutSucceeds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] result = new String[2];
        ResultCallback5 callback = new ResultCallback5() {
            @Override
            public void onSuccess(AdInfoStrings info) {
                result[0] = "success";
            }

            @Override
            public void onCancel() {
                result[0] = "cancel";
            }

            @Override
            public void onError(String message) {
                result[0] = "error";
                result[1] = message;
            }
        };
        ShareAuthHelper.fetchUserInfo(activity, callback);
        assertEquals("error", result[0]);

        result[0] = null;
        ShareAuthHelper.logout(activity, callback);
        assertEquals("success", result[0]);
    }

    /** Alipay's answer without its result entry (a cancel) is read for its status. */
    @Test
    public void alipayAnswerWithoutResultIsRead() {
        Map<String, String> answer = new HashMap<>();
        answer.put("", "6001"); // the status key, as it reads here
        assertEquals("6001", new ParsedRecord(answer, true).getFirstValue());
    }
}
