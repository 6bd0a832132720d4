/*
 * A frame layout that owns one BaseWebView. initViews creates and places it, bindWebInterface
 * registers the JS object on it, loadUrl, resume and pause forward to it, and destroy tears it
 * down. Each of these does nothing while the web view is null, so calls before initViews or after
 * destroy have no effect. bindWebInterface must therefore run after initViews, or it is skipped.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.R;

import unnamed.BackPressController;
import unnamed.JsBridgeInterface;
import unnamed.WebInterface;
import unnamed.WebInterfaceCallback;
import unnamed.WebViewUtils;

/** A web container: the page's web view in its own layer, with the JS interface the business module hands out. */
public class QuanWebView extends FrameLayout {

    protected BaseWebView webView;
    protected ViewGroup webContainer;
    protected WebInterface jsInterface;

    public QuanWebView(Context context) {
        super(context);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the web view into the web_container child (or into this view when there is none). */
    public void initViews() {
        // Stops a second call from adding a second web view; after destroy the field is null
        // again, so a new view gets built.
        if (webView != null) {
            return;
        }
        webContainer = findViewById(R.id.web_container);
        if (webContainer == null) {
            webContainer = this;
        }
        webView = new BaseWebView(getContext());
        WebViewUtils.initWebView(webView, false, null);
        // Colour 0 is fully transparent, so whatever sits behind the container shows through until
        // the page paints.
        webView.setBackgroundColor(0);
        webContainer.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttach();
    }

    public void onAttach() {
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public ViewGroup getWebContainer() {
        return webContainer;
    }

    public WebInterface getJsInterface() {
        return jsInterface;
    }

    public void bindWebInterface(WebInterfaceCallback webInterface, BackPressController backPressController) {
        if (webInterface == null || webView == null) {
            return;
        }
        jsInterface = webInterface.createWebInterface();
        // The JsBridgeInterface setup runs before addJavascriptObject, so the object already holds
        // the web view and back-press controller when it is registered.
        if (jsInterface instanceof JsBridgeInterface) {
            ((JsBridgeInterface) jsInterface).onCreate(webView, backPressController);
        }
        webView.addJavascriptObject(jsInterface, null);
    }

    public void loadUrl(String url) {
        if (webView != null && url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void destroy() {
        if (webView == null) {
            return;
        }
        // The bridge interface is told first, while the web view is still attached and alive; the
        // view is then removed, destroyed and cleared so resume, pause and loadUrl become no-ops.
        if (jsInterface instanceof JsBridgeInterface) {
            ((JsBridgeInterface) jsInterface).onDestroy(webView);
        }
        webContainer.removeView(webView);
        webView.destroy();
        webView = null;
    }
}
