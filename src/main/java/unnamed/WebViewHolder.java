/*
 * Holds a WebView and an AdPageHost through weak references, plus a strong Context, so this holder
 * keeps neither the view nor the host alive. The getters return null once a referent has been
 * collected or after release. release clears both references, nulls the context and sets released,
 * so callers must null-check every result.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public Context context;
    /**
     * Set to true by release and never set back to false.
     */
    public boolean released;
    public WeakReference<AdPageHost> listenerRef;
    public WeakReference<WebView> webViewRef;

    /**
     * Only the WebView and the host are held weakly; the context stays a strong reference until
     * release.
     */
    public WebViewHolder(Context context, WebView webView, AdPageHost adPageHost) {
        this.released = false;
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(adPageHost);
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WeakReference<WebView> weakReference = this.webViewRef;
        // The field itself is checked for null because release sets webViewRef to null instead of
        // only clearing it.
        WebView webView = weakReference != null ? weakReference.get() : null;
        // Elapsed-time check; only prints for an implausibly long duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677468L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    public AdPageHost getListener() {
        long startTime = System.currentTimeMillis();
        WeakReference<AdPageHost> weakReference = this.listenerRef;
        AdPageHost listener = weakReference != null ? weakReference.get() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677468L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        this.released = true;
        WeakReference<WebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            weakReference.clear();
            // Nulling the field after clear sends later getters down their null branch. A second
            // release call is harmless because every step is null-guarded.
            this.webViewRef = null;
        }
        WeakReference<AdPageHost> weakReference2 = this.listenerRef;
        if (weakReference2 != null) {
            weakReference2.clear();
            this.listenerRef = null;
        }
        // context is the holder's only strong reference, so dropping it leaves the Context
        // collectable once other references go.
        this.context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677468L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
