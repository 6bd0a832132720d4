package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * The web cache interceptor (WebViewInterceptorProxy's delegate, made by ProxyConfigBuilder): a page's GET requests for
 * files the app bundles in assets (AssetFileIndex, path of the url) are answered from the assets, the rest go out.
 */
public class ProxyConfig implements WebBridge {

    private final File cacheDir;
    private boolean debug;

    ProxyConfig(ProxyConfigBuilder builder) {
        AssetFileIndex.getInstance().init(builder.context);
        cacheDir = new File(builder.context.getCacheDir(), "web");
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        InputStream in = openStream(url);
        if (in == null) {
            return null;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        return new WebResourceResponse(type, "UTF-8", in);
    }

    @Override
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        return "GET".equalsIgnoreCase(request.getMethod()) ? interceptRequest(request.getUrl().toString()) : null;
    }

    @Override
    public InputStream openStream(String url) {
        return url != null && url.startsWith("http") ? AssetFileIndex.getInstance().open2(url) : null;
    }

    @Override
    public void shouldOverrideUrl(WebView view, String url, Map<String, String> headers) {
        view.loadUrl(url, headers);
    }

    @Override
    public void setCookie(String url, String cookie) {
        CookieManager.getInstance().setCookie(url, cookie);
    }

    @Override
    public void setDebugEnabled(boolean enable) {
        debug = enable;
    }

    @Override
    public void onDestroy() {
        AssetFileIndex.getInstance().stop();
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
    }

    @Override
    public void postUrl(String requestUrl, Map<String, String> headers, String postData) {
    }

    @Override
    public void reload() {
    }

    public static class ProxyConfigBuilder {

        private final Context context;

        public ProxyConfigBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ProxyConfig build() {
            return new ProxyConfig(this);
        }
    }
}
