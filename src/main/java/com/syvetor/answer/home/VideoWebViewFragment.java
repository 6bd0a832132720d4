/*
 * A routed fragment that reuses the common web view fragment with its own video layout. After the
 * shared web view is set up, it links that view back to this fragment when the view is the
 * video-specific subtype.
 */
package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.StringDecryptor;

@Route(path = "/Answer/AnswerMainFragment")
public class VideoWebViewFragment extends CommonWebViewFragment {

    private VideoInitBean getVideoInitBean() {
        // Decodes a string and parses it as JSON into a VideoInitBean with fastjson, returning the
        // parsed object.
        VideoInitBean bean = JSON.parseObject(StringDecryptor.decode(new byte[]{}, new byte[]{}), VideoInitBean.class);
        return bean;
    }

    @Override
    public int layoutResID() {
        return R.layout.web_video_fragment_webview;
    }

    @Override
    public void initWebView(@NonNull View view) {
        // Runs the parent setup first, so mQuanWebView is read only after that setup.
        super.initWebView(view);
        QuanWebView mQuanWebView = this.mQuanWebView;
        // Only a VideoQuanWebView receives this fragment; any other QuanWebView, or null, is
        // skipped, because instanceof is false for null.
        if (mQuanWebView instanceof VideoQuanWebView) {
            ((VideoQuanWebView) mQuanWebView).setFragment(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
