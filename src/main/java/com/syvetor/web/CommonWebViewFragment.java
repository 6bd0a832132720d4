package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.BackPressController;
import unnamed.ProxyConfig;
import unnamed.WebInterfaceCallback;
import unnamed.WebViewInterceptor;

/**
 * A fragment showing a web page in its layout's quan_web_view, bound to the JS interface of the web business
 * service (route /web_business/service/main). The page is the url argument, else the app's bundled page.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment implements BackPressController {

    public static final String KEY_URL = "url";
    public static final String BUNDLED_PAGE = "file:///android_asset/web/index.html";

    protected QuanWebView mQuanWebView;
    private boolean backPressEnabled = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
        mQuanWebView.loadUrl(getUrl());
    }

    public void initWebView(@NonNull View view) {
        mQuanWebView = view.findViewById(R.id.quan_web_view);
        // pages' requests for files bundled in assets are answered from there
        WebViewInterceptor.getInstance2().setDelegate2(() -> new ProxyConfig.ProxyConfigBuilder(view.getContext()).build());
        mQuanWebView.initViews();
        mQuanWebView.bindWebInterface(webBusinessService(), this);
    }

    protected WebInterfaceCallback webBusinessService() {
        try {
            Object service = ARouter.getInstance().build("/web_business/service/main").navigation();
            return service instanceof WebInterfaceCallback ? (WebInterfaceCallback) service : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The url argument, else the first string argument that is a web address, else the page bundled in assets. */
    public String getUrl() {
        return pageUrl(getArguments());
    }

    /** The url entry, else the first string entry that is a web address, else the bundled page. */
    public static String pageUrl(Bundle args) {
        if (args != null) {
            String url = args.getString(KEY_URL);
            if (url != null && !url.isEmpty()) {
                return url;
            }
            for (String key : args.keySet()) {
                Object v = args.get(key);
                if (v instanceof String && ((String) v).matches("(?i)(https?|file)://.+")) {
                    return (String) v;
                }
            }
        }
        return BUNDLED_PAGE;
    }

    public QuanWebView getQuanWebView() {
        return mQuanWebView;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        backPressEnabled = enable;
    }

    public boolean isBackPressEnabled() {
        return backPressEnabled;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
        }
    }
}
