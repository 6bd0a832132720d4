/*
 * Singleton that forwards WebView cookie, page, URL, request-interception, stream, cache and debug
 * calls to the WebBridge taken from a BridgeHolder.Source. Until setDelegate2 supplies a non-null
 * bridge, each forwarded void method does nothing and each one with a result returns null, so
 * setDelegate2 must run before callbacks can have any effect. reload alone does not use the bridge
 * and always starts an AssetFileIndex scan.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 单例：将 WebView 相关回调转发给当前设置的 WebBridge，未设置时不做处理
 */
public class WebViewInterceptor extends WebViewInterceptorProxy {

    /**
     * volatile is required by the double-checked locking below, so other threads never see a
     * partly constructed instance.
     */
    private volatile static WebViewInterceptor instance2;

    public static WebViewInterceptor getInstance2() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both passed the outer check from each creating an instance.
        if (instance2 == null) {
            synchronized (WebViewInterceptor.class) {
                if (instance2 == null) {
                    instance2 = new WebViewInterceptor();
                }
            }
        }
        return instance2;
    }

    /**
     * Replaced on every call to setDelegate2 with a non-null source; this class never sets it back
     * to null.
     */
    private WebBridge delegate2;

    public void setDelegate2(BridgeHolder.Source source2) {
        // A null source leaves the current bridge in place, but a source whose getWebBridge
        // returns null puts the forwarding methods back into no-op mode.
        if (source2 != null) {
            delegate2 = source2.getWebBridge();
        }
    }

    /**
     * @param name
     * @param value
     */
    @Override
    public void setCookie(String name, String value) {
        if (delegate2 == null) {
            return;
        }
        delegate2.setCookie(name, value);
    }


    @Override
    public void onPageStarted(WebView webView, String url) {
        if (delegate2 == null) {
            return;
        }
        delegate2.onPageStarted(webView, url);
    }

    @Override
    public void shouldOverrideUrl(WebView webView, String urlAddr, Map<String, String> headers) {
        if (delegate2 == null) {
            return;
        }
        delegate2.shouldOverrideUrl(webView, urlAddr, headers);
    }

    @Override
    public void onDestroy() {
        if (delegate2 == null) {
            return;
        }
        delegate2.onDestroy();
    }

    /**
     * @param bundleId
     * @return 未设置 WebBridge 时返回 null
     */
    @Override
    public InputStream openStream(final String bundleId) {
        if (delegate2 == null) {
            // Null here means no stream is available, as for a missing bundle.
            return null;
        }
        return delegate2.openStream(bundleId);
    }

    /**
     * @param enable true/false
     */
    @Override
    public void setDebugEnabled(boolean enable) {
        if (delegate2 == null) {
            return;
        }
        delegate2.setDebugEnabled(enable);
    }

    // 不经过 WebBridge，直接交给 AssetFileIndex
    @Override
    public void reload() {
        // Runs whether or not a bridge is set.
        AssetFileIndex.getInstance().startScan();
    }

    @Override
    public WebResourceResponse interceptRequest(String msgStr) {
        if (delegate2 == null) {
            return null;
        }
        return delegate2.interceptRequest(msgStr);
    }

    /**
     * WebResourceRequest exists from API level 21, hence the target annotation.
     */
    @TargetApi(21)
    @Override
    public WebResourceResponse interceptWebRequest(final WebResourceRequest webViewRequest) {
        if (delegate2 == null) {
            return null;
        }
        return delegate2.interceptWebRequest(webViewRequest);
    }

    /**
     * @param url
     * @param heads
     * @param postMsg
     */
    @Override
    public void postUrl(String url, Map<String, String> heads, String postMsg) {
        if (delegate2 == null) {
            return;
        }
        delegate2.postUrl(url, heads, postMsg);
    }

    @Override
    public File getCacheDir() {
        if (delegate2 == null) {
            // Without a bridge no cache directory is reported.
            return null;
        }
        return delegate2.getCacheDir();
    }

}
