package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * web适配器
 */
public interface WebBridge {

    /** web页面开始加载 */
    void onPageStarted(WebView view, String url);

    /** web页面拦截 */
    void shouldOverrideUrl(WebView view, String url, Map<String, String> headers);

    /** 拦截 url 请求 */
    WebResourceResponse interceptRequest(String url);

    /** 拦截 [android.webkit.WebResourceRequest] */
    WebResourceResponse interceptWebRequest(WebResourceRequest request);

    /** 打开缓存流 */
    InputStream openStream(String assetName);

    /**
     * requestUrl: 请求地址
     * headers   : 请求头
     * postData  : 请求体
     */
    void postUrl(String requestUrl, Map<String, String> headers, String postData);

    /** 刷新web */
    void reload();

    /** 设置cookie */
    void setCookie(String url, String cookie);

    /** 设置调试 */
    void setDebugEnabled(boolean enable);

    /** web释放资源 */
    void onDestroy();

    /** 获取缓存目录 */
    File getCacheDir();
}
