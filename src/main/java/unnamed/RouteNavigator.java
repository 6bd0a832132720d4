/*
 * Opens ARouter routes given as URL strings or fixed paths. Extras or transition animations are
 * added where needed. Failures are reported through a toast posted via ThreadUtils2.runOnMain.
 * When a route is not found, its URI is sent as a SensorsDataAPI event, but only when
 * FeatureFlags.isLogEnabled is false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {

    public static void navigateToUrl(String url, Context context) {
        // Read before navigating. It decides whether a failure toast shows the raw exception
        // message or a decoded generic text.
        boolean debug = FeatureFlags.isLogEnabled();
        // Null or empty URLs are ignored silently.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .navigation(
                            context,
                            new NavCallback() {

                                @Override
                                public void onArrival(Postcard postcard) {}

                                @Override
                                public void onLost(Postcard postcard) {
                                    super.onLost(postcard);
                                    // An unmatched route is passed to analytics tracking.
                                    // onArrival does nothing.
                                    RouteNavigator.onRouteLost(postcard);
                                }
                            });
        } catch (Exception e) {

            e.printStackTrace();
            if (debug) {
                // Both branches post the toast through ThreadUtils2.runOnMain, since the catch may
                // run off the main thread.
                ThreadUtils2.runOnMain(
                        new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils3.showToast(context, e.getMessage());
                            }
                        });

            } else {
                ThreadUtils2.runOnMain(
                        new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils3.showToast(
                                        context,
                                        StringDecryptor.decode(
                                                new byte[] {},
                                                new byte[] {}));
                            }
                        });
            }
        }
    }

    public static void navigateWithTransition(
            String url, Activity activity, int enterAnim, int exitAnim) {
        boolean debug = FeatureFlags.isLogEnabled();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Same flow as navigateToUrl, but enterAnim and exitAnim are passed to ARouter as the
            // transition for the started activity.
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(
                            activity,
                            new NavCallback() {

                                @Override
                                public void onArrival(Postcard postcard) {}

                                @Override
                                public void onLost(Postcard postcard) {
                                    super.onLost(postcard);
                                    RouteNavigator.onRouteLost(postcard);
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
            // The toast uses the application context instead of the activity.
            Context context = activity.getApplicationContext();
            if (debug) {
                ThreadUtils2.runOnMain(
                        new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils3.showToast(context, e.getMessage());
                            }
                        });

            } else {
                ThreadUtils2.runOnMain(
                        new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils3.showToast(
                                        context,
                                        StringDecryptor.decode(
                                                new byte[] {},
                                                new byte[] {}));
                            }
                        });
            }
        }
    }

    public static void onRouteLost(Postcard postcard) {
        // Only forwards the lost postcard to tracking.
        trackRouteLost(postcard);
    }

    public static Fragment getFragment(String path) {
        // Without a context, ARouter returns the route's target object. A target that is not a
        // Fragment throws ClassCastException, and an unmatched path can give null.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        return fragment;
    }

    private static void trackRouteLost(Postcard postcard) {
        final Uri uri = postcard.getUri();
        // When logging is enabled, no analytics event is sent.
        if (FeatureFlags.isLogEnabled()) return;
        if (uri != null) {
            try {
                // Puts the lost URI and one fixed key-value pair into the event properties. A
                // JSONException only prints its stack trace.
                JSONObject properties = new JSONObject();
                properties.put(
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {}),
                        uri.toString());
                properties.put(
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {}),
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {}));
                SensorsDataAPI.sharedInstance()
                        .track(
                                StringDecryptor.decode(
                                        new byte[] {},
                                        new byte[] {}),
                                properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public static void navigateWithParams(String token, String uid) {
        // Opens a fixed decoded path with uid as a string, a true flag, and token as a string.
        // There is no try, so routing exceptions reach the caller.
        ARouter.getInstance()
                .build(
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {}))
                .withString(
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {}),
                        uid)
                .withBoolean(
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {}),
                        true)
                .withString(
                        StringDecryptor.decode(
                                new byte[] {},
                                new byte[] {}),
                        token)
                .navigation();
    }
}
