package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.syvetor.web.CommonWebViewFragment;

/** The SDK's web screen (opened by WebActivityLauncher's web action): shows the page the intent names. */
public class YGSdkWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(pageUrl());
    }

    /** The url extra, else the first string extra that is a web address, else the bundled page. */
    String pageUrl() {
        return CommonWebViewFragment.pageUrl(getIntent().getExtras());
    }
}
