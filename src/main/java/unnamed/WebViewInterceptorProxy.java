/*
 * A lazily created singleton that forwards WebBridge calls to a delegate built from a ProxyConfig
 * builder. Until setDelegate supplies one, void methods return without effect and methods with a
 * result return null. reload is the exception: it never consults the delegate and instead flushes
 * the EventReporter3 instance for the application.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebViewInterceptorProxy implements WebBridge {

    private WebBridge delegate;
    private volatile static WebViewInterceptorProxy instance;

    // 获取单例实例的公共方法
    public static WebViewInterceptorProxy getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (WebViewInterceptorProxy.class) {
                if (instance == null) {
                    instance = new WebViewInterceptorProxy();
                }
            }
        }
        return instance;
    }

    /**
     * A null builder leaves the current delegate in place; otherwise build() is called and its
     * result replaces it.
     */
    public void setDelegate(ProxyConfig.ProxyConfigBuilder config) {
        if (config != null) {
            this.delegate = config.build();
        }
    }

    @Override
    public void setCookie(String url, String cookie) {
        // The field is read once into a local so the null check and the call use the same bridge
        // even if setDelegate runs meanwhile. The other forwarding methods follow the same
        // pattern.
        WebBridge current = delegate;
        if (current == null) {
            return;
        }
        current.setCookie(url, cookie);
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        WebBridge current = delegate;
        if (current == null) {
            return;
        }
        current.onPageStarted(view, url);
    }

    @Override
    public void shouldOverrideUrl(WebView view, String url, Map<String, String> headers) {
        WebBridge current = delegate;
        if (current == null) {
            return;
        }
        current.shouldOverrideUrl(view, url, headers);
    }

    @Override
    public void onDestroy() {
        WebBridge current = delegate;
        if (current == null) {
            return;
        }
        current.onDestroy();
    }

    @Override
    public InputStream openStream(String path) {
        WebBridge current = delegate;
        if (current == null) {
            return null;
        }
        return current.openStream(path);
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        WebBridge current = delegate;
        if (current == null) {
            return;
        }
        current.setDebugEnabled(enabled);
    }

    @Override
    public void reload() {
        EventReporter3.getInstance(DeviceAppUtils.getApplication()).flush();
    }

    @Override
    public WebResourceResponse interceptRequest(String key) {
        WebBridge current = delegate;
        if (current == null) {
            return null;
        }
        return current.interceptRequest(key);
    }

    /**
     * WebResourceRequest exists from API level 21, which the annotation marks.
     */
    @TargetApi(21)
    @Override
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        WebBridge current = delegate;
        if (current == null) {
            return null;
        }
        return current.interceptWebRequest(request);
    }

    @Override
    public void postUrl(String url, Map<String, String> headers, String data) {
        WebBridge current = delegate;
        if (current == null) {
            return;
        }
        current.postUrl(url, headers, data);
    }

    @Override
    public File getCacheDir() {
        WebBridge current = delegate;
        if (current == null) {
            return null;
        }
        return current.getCacheDir();
    }

}
