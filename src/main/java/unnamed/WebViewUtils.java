/*
 * Configures and manages Android WebViews. Two setup routines apply JavaScript, storage, zoom,
 * cache and mixed-content settings, and initWebView also installs a WebViewClient that passes
 * page-finished and URL-override callbacks to a WebViewListener and lets WebViewInterceptor answer
 * requests first. The database variant records its view in a static list of weak references.
 * setBlockNetworkImages later walks that list to toggle image loading on each view still alive,
 * pruning cleared entries as it goes. Other helpers normalize and encode URLs, post a JSON
 * envelope, run fixed scripts through runJavascript, send non-web schemes to activities, and tear
 * views down.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * All members are static; the only mutable state is webViewRefs, which is read and changed only
 * while holding the WebViewUtils class monitor.
 */
public class WebViewUtils {

    /**
     * Weak references so that registering a view does not keep it alive. The list is null until
     * the first registerWebView call and is created lazily there.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Returned by encodeUrl when encoding fails; computed once when the class is initialized.
     */
    public static final String fallbackUrl = StringDecryptor.decode(new byte[] {}, new byte[] {});

    /**
     * Returns early on a null view. If getSettings yields null it also returns early, after the
     * chrome client is set but before any settings or the WebViewClient are applied.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(final DWebView webView, boolean debug, final WebViewListener listener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static in the platform, so this toggles debugging
            // for every WebView in the process, not just this one.
            webView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        final WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // File access is turned off here, whereas initDatabaseWebView turns it on.
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Has an effect only below API 17; see removeJsInterfaces.
        removeJsInterfaces(webView);
        // Passes the view's current user agent string to NetworkInfoHelper2.
        NetworkInfoHelper2.setUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // A new client is built on each call and captures listener; with a null listener, page
        // loads and URL handling keep the default behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading url itself; if the listener
                // declines, the superclass decides, and by default it lets the WebView load it.
                if (listener != null && listener.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A non-null response from the interceptor is served instead of the network fetch;
                // null falls through to the default, which loads the request normally.
                WebResourceResponse bundled = WebViewInterceptor.getInstance2().interceptWebRequest(request);
                return bundled != null ? bundled : super.shouldInterceptRequest(view, request);
            }
        });
    }

    /**
     * Null is ignored. Detaching from the parent first follows the platform rule that a WebView be
     * removed from the view hierarchy before destroy; the cast assumes the parent is a ViewGroup.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewParent wvParent = webView.getParent();
                if (wvParent != null) {
                    ((ViewGroup) wvParent).removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * When url starts with a fixed marker, a fixed prefix is added in front. The result is
     * returned as is if it fully matches the isValidUrl pattern; otherwise encodeUrl encodes the
     * whole string and appends it to another prefix.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecryptor.decode(new byte[] {}, new byte[] {}))) {
            url = StringDecryptor.decode(new byte[] {}, new byte[] {})
                    + url;
        }
        if (isValidUrl(url)) {
            return url;
        } else {
            return encodeUrl(url);
        }
    }

    /**
     * A null url throws NullPointerException from trim.
     */
    public static boolean isValidUrl(String url) {
        // The pattern is compiled on every call, and both it and the input are trimmed, so
        // surrounding spaces do not affect the result; matches requires the entire string to fit
        // the pattern.
        final Pattern p = Pattern.compile(StringDecryptor.decode(new byte[] {}, new byte[] {}).trim());
        final Matcher m = p.matcher(url.trim());
        if (m.matches()) {
            return true;
        }
        return m.matches();
    }

    /**
     * Returns false for null; otherwise returns true if either of two fixed substrings occurs
     * anywhere in url.
     */
    public static boolean containsKeyword(String url) {
        return url != null && (url.contains(StringDecryptor.decode(new byte[] {}, new byte[] {}))
                || url.contains(StringDecryptor.decode(new byte[] {}, new byte[] {})));
    }

    /**
     * The charset name also comes from StringDecryptor; if the platform rejects it, fallbackUrl is
     * returned instead of an exception being thrown.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecryptor.decode(new byte[] {}, new byte[] {})
                    + URLEncoder.encode(url, StringDecryptor.decode(new byte[] {}, new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    /**
     * Wraps postData in an envelope with two numeric fields set to 0 and sends it as a UTF-8 POST
     * body. If a put throws, the fields added before it are still sent.
     */
    public static void postJsonMessage(WebView webView, String url, JSONObject postData) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), 0);
            params.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), 0);
            params.put(StringDecryptor.decode(new byte[] {}, new byte[] {}), postData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = params.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, bytes);
        // Passes the same url and body to SensorsDataAutoTrackHelper after the post is issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    /**
     * Unlike initWebView, this leaves overscroll unchanged and sets no WebViewClient or listener.
     * It allows file access and turns on the database and geolocation, registers the view for
     * setBlockNetworkImages, and enables SensorsTracker tracking. context must be non-null because
     * it resolves the database directory.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initDatabaseWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        final WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the named private directory if it does not exist; its path becomes the
        // database location.
        webSettings.setDatabasePath(context.getDir(StringDecryptor.decode(new byte[] {}, new byte[] {}),
                Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        // Placed after the settings null check, so a view whose getSettings returns null is never
        // registered.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(webView);
        SensorsTracker.enableWebViewTracking(webView);
        NetworkInfoHelper2.setUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Null views are ignored, and on API 17 and above the method does nothing; otherwise it
     * removes three fixed interface names.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecryptor.decode(new byte[] {}, new byte[] {}));
            webView.removeJavascriptInterface(StringDecryptor.decode(new byte[] {}, new byte[] {}));
            webView.removeJavascriptInterface(StringDecryptor.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void injectDsBridge(DWebView webView) {
        runJavascript(webView, StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Skips a null view and a null or whitespace-only script, and prints and suppresses any
     * exception from BaseWebView.evaluateJavascript.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepends a fixed string, looked up separately in each branch, to js. From KitKat it runs the
     * result with evaluateJavascript and no result callback; on earlier releases it uses loadUrl
     * and reports that load to SensorsDataAutoTrackHelper. webView must be non-null.
     */
    private static void runJavascript(DWebView webView, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecryptor.decode(new byte[] {}, new byte[] {}) + js, null);
        } else {
            String script = StringDecryptor.decode(new byte[] {}, new byte[] {}) + js;
            webView.loadUrl(script);
            SensorsDataAutoTrackHelper.loadUrl2(webView, script);
        }
    }

    /**
     * Returns true for null or for any of four fixed prefixes; handleUrlScheme uses it to leave
     * such URLs unopened while still reporting them handled.
     */
    private static boolean isSpecialUrl(String url) {
        if (url == null || url.startsWith(
                StringDecryptor.decode(new byte[] {}, new byte[] {}))
                || url.startsWith(StringDecryptor.decode(new byte[] {}, new byte[] {}))
                || url.startsWith(StringDecryptor.decode(new byte[] {}, new byte[] {}))
                || url.startsWith(StringDecryptor.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }
        return false;
    }

    /**
     * url must be non-null. A URL that starts with neither of two prefixes is always reported
     * handled: special URLs are skipped, and others go to an activity through an Intent whose
     * action comes from StringDecryptor, with a failed start ignored. A URL with either prefix
     * counts as handled only if it ends with a fixed suffix and the activity starts.
     */
    public static boolean handleUrlScheme(Context context, String url) {
        boolean firstScheme = url.startsWith(StringDecryptor.decode(new byte[] {}, new byte[] {}));
        boolean handled = false;
        if (!firstScheme && !url.startsWith(StringDecryptor.decode(new byte[] {}, new byte[] {}))) {
            if (isSpecialUrl(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecryptor.decode(new byte[] {}, new byte[] {}), Uri.parse(url)));
            } catch (Exception e) {
            }
            return true;
        }
        if (url.endsWith(StringDecryptor.decode(new byte[] {}, new byte[] {}))) {
            try {
                context.startActivity(new Intent(
                        StringDecryptor.decode(new byte[] {}, new byte[] {}), Uri.parse(url)));
                handled = true;
            } catch (Exception e) {
            }
        }
        return handled;
    }

    /**
     * Adds each view at most once. Finding the same instance ends the method at once, skipping the
     * prune; otherwise cleared or null references are dropped and the new reference is appended.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<WeakReference<DWebView>>();
            }
            List<Reference<DWebView>> invalidRefs = new ArrayList<Reference<DWebView>>();
            for (WeakReference<DWebView> weakReference : webViewRefs) {
                if (weakReference == null) {
                    invalidRefs.add(weakReference);
                } else {
                    DWebView wv = weakReference.get();
                    if (wv == null) {
                        invalidRefs.add(weakReference);
                    } else if (wv == webView) {
                        return;
                    }
                }
            }
            // Removal waits until after the loop, because removing from the list while iterating
            // it would throw ConcurrentModificationException.
            webViewRefs.removeAll(invalidRefs);
            webViewRefs.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Does nothing before the first registration. It reaches only views added through
     * registerWebView, so views set up by initWebView alone are not affected.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                return;
            }
            List<Reference<DWebView>> invalidRefs = new ArrayList<Reference<DWebView>>();
            for (WeakReference<DWebView> weakReference : webViewRefs) {
                if (weakReference == null) {
                    invalidRefs.add(weakReference);
                } else {
                    final DWebView wv = weakReference.get();
                    if (wv == null) {
                        invalidRefs.add(weakReference);
                    } else {
                        WebSettings webSettings = wv.getSettings();
                        if (webSettings != null) {
                            webSettings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViewRefs.removeAll(invalidRefs);
        }
    }

    /**
     * Runs a different fixed script from injectDsBridge through runJavascript, with the same
     * API-level branching.
     */
    public static void injectJsBridge(DWebView webView) {
        runJavascript(webView, StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }

    public static void injectNativeBridge(DWebView webView) {
        runJavascript(webView, StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns whether a back step was taken, so a caller can fall back to its own handling when it
     * is false; a null view throws.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Picks one of two fixed scripts by isRunBackground and runs it through runJavascript.
     */
    public static void injectFlag(DWebView webView, boolean isRunBackground) {
        runJavascript(webView, isRunBackground ? StringDecryptor.decode(new byte[] {}, new byte[] {})
                : StringDecryptor.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Callbacks used only by the WebViewClient that initWebView installs; returning true from
     * shouldOverrideUrl stops the WebView from loading that URL.
     */
    public interface WebViewListener {

        void onPageLoaded(WebView view, String url);

        boolean shouldOverrideUrl(WebView view, String url);
    }
}
