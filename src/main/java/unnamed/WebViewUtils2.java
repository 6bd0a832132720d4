/*
 * Holds static WebView helpers: a registry of weak references to WebViews, URL builders, script
 * runners and request helpers. `addWebView2` and `setBlockNetworkImage` share the registry under
 * the class lock, so a later image-blocking change reaches each registered view that is still
 * alive. `setupWebView` applies a fixed settings profile and then registers the view. The URL
 * builders splice values in after the first match of a decoded delimiter, and `openExternalUrl`
 * decides whether a URL is left to the WebView or handed to another activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils2 {
    /**
     * Stays null until the first registration. Weak references let a registered view be
     * garbage-collected, and cleared entries are pruned lazily by the two methods below.
     */
    private static ArrayList<WeakReference<WebView>> webViews = null;

    /**
     * Registers `w` at most once, comparing by identity. Example: with list [cleared, A], adding A
     * collects the cleared entry, then matches A and breaks, so `removeAll` is skipped and the
     * list is unchanged.
     */
    public static void addWebView2(WebView w) {
        synchronized (WebViewUtils2.class) {
            if (w == null) {
                return;
            }

            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            // Dead entries are collected and removed after the loop, because removing from the
            // list while its iterator is active would throw `ConcurrentModificationException`.
            ArrayList cleans = new ArrayList<>();
            Iterator<WeakReference<WebView>> it = webViews.iterator();
            boolean isExist = false;
            while (it.hasNext()) {
                WeakReference<WebView> r = it.next();
                if (r == null) {
                    cleans.add(r);
                } else if (r.get() == null) {
                    cleans.add(r);
                } else {
                    if (r.get() == w) {
                        isExist = true;
                        break;
                    }
                }
            }

            if (!isExist) {
                webViews.removeAll(cleans);
                webViews.add(new WeakReference<>(w));
            }
        }
    }

    /**
     * 设置 BlockNetworkImage, 一旦刷新所以WebViews，可以通过 addWebView2，防止 destory 的WebView还在列表里。
     */
    public static void setBlockNetworkImage(boolean v) {
        // Applies the flag to each live registered view and drops cleared references in the same
        // pass. It does nothing if no view has ever been registered.
        synchronized (WebViewUtils2.class) {
            if (webViews != null) {
                ArrayList cleans = new ArrayList();
                Iterator<WeakReference<WebView>> it = webViews.iterator();
                while (it.hasNext()) {
                    WeakReference<WebView> r = it.next();
                    if (r == null) {
                        cleans.add(r);
                    } else {
                        WebView web = r.get();
                        if (web == null) {
                            cleans.add(r);
                        } else {
                            WebSettings settings = web.getSettings();
                            if (settings != null) {
                                settings.setBlockNetworkImage(v);
                            }
                        }
                    }
                }
                webViews.removeAll(cleans);
            }
        }
    }


    /**
     * A null `text` drops the event silently. Otherwise a `WebEvent` reaches the subscribers of
     * the default `EventBus`.
     */
    public static void postWebEvent(int message, String text) {
        if (text == null) {
            return;
        }

        WebEvent event = new WebEvent(message, text);
        EventBus.getDefault().post(event);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(final Context context, WebView mWebView, boolean mDebug) {
        if (mWebView == null || context == null) {
            return;
        }

        // The application context supplies the database directory, so the path does not depend on
        // the calling activity.
        final Context nContext = context.getApplicationContext();
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // This API exists only from API 19, so older devices skip it.
            WebView.setWebContentsDebuggingEnabled(mDebug);
        }

        mWebView.setWebChromeClient(new WebChromeClient());

        WebSettings ws = mWebView.getSettings();
        if (ws == null) {
            return;
        }

        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);
        ws.setDatabaseEnabled(true);
        // The mode value 0 is `MODE_PRIVATE`, and `getDir` creates the directory if it is missing.
        ws.setDatabasePath(nContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        ws.setGeolocationEnabled(true);
        ws.setTextZoom(100); // 100%，禁止WebView在字体发生变化是自动调整。
        ws.setAllowUniversalAccessFromFileURLs(false);

        // Registering the view makes it follow later `setBlockNetworkImage` calls.
        addWebView2(mWebView);

        if (Build.VERSION.SDK_INT >= 21) {
            // This setting exists from API 21, and it stops HTTPS pages from loading HTTP
            // subresources.
            ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeJavascriptInterfaces(mWebView);
    }

    // Inserts the non-null params after the first delimiter, quoting strings and separating them.
    public static String fillPlaceholders(String url, Object... params) {
        // A null or blank URL, or a null `params` array, is returned unchanged.
        if (url == null || TextUtils.isEmpty(url.trim()) || params == null) {
            return url;
        }

        int index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index == -1) {
            return url;
        }

        StringBuffer uri = new StringBuffer();
        int count = 0;
        // Copies up to and including the character at `index`, so only one character of the match
        // is treated as the delimiter.
        uri.append(url.substring(0, index + 1));
        for (Object o : params) {
            if (o == null) {
                continue;
            }

            // Only `String` values get the decoded prefix and suffix. Other objects are appended
            // via `toString`.
            if (o instanceof String) {
                o = StringDecoder.decode(new byte[]{}, new byte[]{}) + o
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // `count` counts appended values, not params. Example: for params (null, "a", 3), null
            // is skipped, "a" gets no leading separator, and 3 is preceded by one.
            if (count == 0) {
                uri.append(o);
            } else {
                uri.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                uri.append(o);
            }

            count++;
        }

        uri.append(url.substring(index + 1, url.length()));

        return uri.toString();
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView != null) {
            // The three named interfaces are removed only below API 17. On newer devices this call
            // does nothing.
            if (Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void destroyWebView(WebView web) {
        if (web == null) {
            return;
        }

        // Detaching the view from its parent comes before `destroy`, so the layout no longer holds
        // a destroyed view.
        if (android.os.Build.VERSION.SDK_INT >= 15) {
            final ViewGroup viewgroup = (ViewGroup) web.getParent();
            if (viewgroup != null) {
                viewgroup.removeView(web);
            }
        }

        web.removeAllViews();
        web.destroy();
    }

    public static void evaluateScript(final DWebView view, final String js) {

        // Null arguments and blank scripts are ignored. Any exception from evaluation is printed
        // and swallowed.
        if (view == null || js == null) {
            return;
        }

        try {
            if (TextUtils.isEmpty(js.trim())) {
                return;
            }

            view.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for null or for a URL starting with any of four decoded prefixes.
     */
    private static boolean isIgnoredUrl(String url) {
        if (url == null) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean openExternalUrl(Context context, String url) {
        // Returning false for these two prefixes leaves the URL to the WebView. Every other path
        // returns true, meaning the URL was handled here.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }

        // Ignored URLs are claimed without launching anything.
        if (isIgnoredUrl(url)) {
            return true;
        }

        try {
            // The intent action is decoded. A launch failure, such as no matching activity, is
            // swallowed and the method still reports true.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
        }

        return true;
    }

    public static void postJsonToUrl(WebView webView, String url, JSONObject data) {
        // Builds an envelope with two fields set to 0 and the caller's `data` under a third key. A
        // failed `put` is printed and posting continues with the partial object.
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // `getBytes()` uses the platform default charset. The same bytes go to `postUrl` and then
        // to the auto-track helper.
        byte[] ds = postData.toString().getBytes();
        webView.postUrl(url, ds);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, ds);
    }

    /**
     * Single-value form of `fillPlaceholders`. It splits at the same one-character position and
     * wraps `String` values the same way.
     */
    public static String insertValue(String url, Object value) {
        if (url == null || TextUtils.isEmpty(url.trim()) || value == null) {
            return url;
        }

        int index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index == -1) {
            return url;
        }

        StringBuffer uri = new StringBuffer();
        uri.append(url.substring(0, index + 1));
        uri.append(value instanceof String
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : value);
        uri.append(url.substring(index + 1, url.length()));
        return uri.toString();
    }

    public static void evaluateBoolScript(final WebView view, final String js, final ValueCallback<Boolean> responseCallback) {
        // An empty script reports false, while the older-API branch and the exception branch
        // report true.
        if (TextUtils.isEmpty(js)) {
            if (responseCallback != null) {
                responseCallback.onReceiveValue(false);
            }
            return;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // `replaceAll` treats both decoded patterns as regular expressions. The stripped
                // script is inserted twice into the decoded format template.
                String script = js.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String temp = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), script, script);
                view.evaluateJavascript(temp, s -> {
                    if (responseCallback != null) {
                        // The result string from `evaluateJavascript` is JSON-encoded, and the
                        // callback receives true only when it equals the decoded string exactly.
                        responseCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s));
                    }
                });
            } catch (Exception e) {
                if (responseCallback != null) {
                    responseCallback.onReceiveValue(true);
                }
            }
        } else {
            if (responseCallback != null) {
                responseCallback.onReceiveValue(true);
            }
        }
    }
}
