/*
 * Connects a DWebView page to a native video/answer container and an in-page overlay ad, through
 * methods that page script calls via dsbridge. The container is held weakly and set with
 * setContainer, and each handler that needs it does nothing while it is unset or collected. Most
 * handlers parse the JSON payload with fastjson into a bean or read one field, then post the
 * container call to the main thread through ThreadUtils2. The ad path runs preloadSplashInnerA,
 * then showSplashInnerA, which creates or reuses the shared cpOnSPage2 and streams status codes
 * back to script through one CompletionHandler, then hideSplashInnerA, which dismisses it and
 * clears the field.
 */
package com.syvetor.answer.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdController;
import unnamed.AdSourceInfo;
import unnamed.BackPressController;
import unnamed.FeatureFlags;
import unnamed.JsBridgeInterface;
import unnamed.MediaItem;
import unnamed.MediaPropertyStore;
import unnamed.StringDecryptor;
import unnamed.ThreadUtils2;
import unnamed.VideoWebContainer;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * @description 视频-JS Bridge 交互
 */
@Keep
public class VideoWebInterface implements JsBridgeInterface {
    /**
     * Held weakly so the bridge does not keep the container alive; it stays null until
     * setContainer is called, and getContainer then returns null.
     */
    public WeakReference<VideoWebContainer> containerReference;

    /**
     * Created lazily on the main thread by the first showSplashInnerA and reused by later shows
     * until hideSplashInnerA dismisses it and sets it back to null, so a show after a hide builds
     * a new instance.
     */
    private CPOnSPage2 cpOnSPage2;

    /**
     * Empty lifecycle hooks: the overlay is released only through hideSplashInnerA, not when the
     * WebView is created or destroyed.
     */
    @Override
    public void onCreate(DWebView webView, BackPressController backPressController) {

    }

    @Override
    public void onDestroy(DWebView webView) {

    }

    /**
     * 设置答题页面
     */
    public void setContainer(VideoWebContainer container) {
        // Replaces any earlier reference, so calls arriving after this reach only the new
        // container.
        containerReference = new WeakReference<>(container);
    }

    /**
     * Returns null both before setContainer and after the container has been garbage collected;
     * callers treat either case as "ignore this call".
     */
    public VideoWebContainer getContainer() {
        if (null != containerReference) {
            return containerReference.get();
        }

        return null;
    }

    /**
     * 获取容器的尺寸
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject jsonObject) {
        // Script receives an empty string rather than null when no container is available.
        String result = "";
        VideoWebContainer container = getContainer();
        if (null != container) {
            // 调试信息（未输出）
            StringDecryptor.decode(new byte[]{}, new byte[]{});
            String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();

            // Runs on the calling bridge thread, not posted to the main thread, so the size can be
            // returned to script synchronously.
            result = container.getContainerSize();
        }

        return result;
    }

    /**
     * 预加载广告
     */
    @JavascriptInterface
    public void preloadSplashInnerA(JSONObject jsonObject) {
        // A null payload is ignored, so nothing is preloaded.
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        VideoWebContainer container = getContainer();
        if (null != container) {
            // View work is posted to the main thread; the container and payload are captured by
            // the lambda, so the answer view is read when it runs, not when script called.
            ThreadUtils2.runOnMainThread(() -> {
                ViewGroup parent = container.getAnswerView();

                if (null != parent) {
                    // optString yields an empty string when the field is absent, and that empty id
                    // is still passed to preload.
                    String sourceId = jsonObject.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // Preload goes through the static companion and does not touch the cpOnSPage2
                    // field, so it needs no earlier show.
                    CPOnSPage2.Companion.preload(parent, sourceId);
                }
            }, false);
        }
    }

    /**
     * 展示广告，并通过 completionHandler 回传进度
     *
     * @param jsonObject         showInnerAData
     */
    @JavascriptInterface
    public void showSplashInnerA(JSONObject jsonObject, CompletionHandler completionHandler) {
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        VideoWebContainer container = getContainer();
        if (null != container) {
            ThreadUtils2.runOnMainThread(() -> {
                // If parsing fails, innerABean stays null, no AnswerAView is built, and the ad is
                // still shown with a null inner view.
                ShowSplashInnerABean innerABean = null;
                try {
                    innerABean = JSON.parseObject(jsonObject.toString(), ShowSplashInnerABean.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                ViewGroup parent = container.getAnswerView();
                if (null != parent) {
                    // Reuses the instance from an earlier show unless hideSplashInnerA has cleared
                    // it; it is built with the answer view's context.
                    if (null == cpOnSPage2) {
                        cpOnSPage2 = new CPOnSPage2(parent.getContext());
                    }

                    AnswerAView innerAView = null;
                    if (null != innerABean) {
                        innerAView = new AnswerAView(parent.getContext());
                        innerAView.bindBean(innerABean);
                    }

                    String sourceId = jsonObject.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    // optLong falls back to 5000 when the field is absent or not numeric; this
                    // value is passed to show as its display time.
                    long showAdTime = jsonObject.optLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), 5000);

                    // One object is shared by every callback of this show: each event overwrites
                    // the status field and sends the whole object again, so fields written earlier
                    // (source id, ad details, the failure name) stay in later messages.
                    final JSONObject progressJson = new JSONObject();
                    try {
                        progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), sourceId);
                    } catch (JSONException ex) {

                    }

                    // Status codes sent per event: expose 1, message 2, ready 3, pause 4, failed
                    // 5, close 6, show 7, skip 8, start 9, resume 10; onAdLoaded sends nothing.
                    // For example, onAdExpose puts 1, adds ad details, then pushes the JSON string
                    // to script.
                    cpOnSPage2.show(parent, innerAView, sourceId, showAdTime, new CPOnSPage2.AdOverlayCallback() {
                        @Override
                        public void onAdShow() {
                            super.onAdShow();

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 7);
                                // makeSourceCallback returns early when the loader or its info is
                                // null; the status is still pushed on the next line, just without
                                // ad details.
                                makeSourceCallback(getAdLoader(), progressJson);
                                // setProgressData lets dsbridge deliver several results to the
                                // same script callback, so each event reaches the page as a
                                // separate progress message.
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdClose() {
                            super.onAdClose();

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 6);
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdFailed(MediaItem mediaItem) {
                            super.onAdFailed(mediaItem);

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 5);
                                // The failed item's name goes into a second field that is never
                                // removed, so it also appears in any later event from this show.
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), mediaItem.getName());
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdSkip() {
                            super.onAdSkip();

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 8);
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdReady() {
                            super.onAdReady();

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 3);
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdExpose() {
                            super.onAdExpose();

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 1);
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdStart() {
                            super.onAdStart();

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 9);
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdPause() {
                            super.onAdPause();

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 4);
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdResume() {
                            super.onAdResume();

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 10);
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }

                        @Override
                        public void onAdMessage(String s) {
                            super.onAdMessage(s);

                            try {
                                progressJson.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 2);
                                makeSourceCallback(getAdLoader(), progressJson);
                                completionHandler.setProgressData(progressJson.toString());
                            } catch (JSONException ex) {

                            }
                        }
                    });
                }
            }, false);
        }
    }


    /**
     * 回调广告状态
     *
     * @param jsonObject 上报单个数据
     */
    private void makeSourceCallback(AdController adWorker, JSONObject jsonObject) {
        // Without a loader or ad info the JSON is left unchanged and keeps only the source id and
        // status.
        if (null == adWorker) {
            return;
        }

        AdSourceInfo info = adWorker.getAdInfo();
        if (null == info) {
            return;
        }

        String adUnitId = info.getAdUnitId();
        String appId = info.getAppId();
        // Price is read as a double; it is written below unless the log-enabled override replaces
        // it.
        double ecpm = info.getPrice();
        try {
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), appId);
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adUnitId);
            AInfoAdSourceType adSourceType = info.getSourceType();
            // The source type is written only when present; otherwise any value put by an earlier
            // event of the same show stays in place.
            if (null != adSourceType) {
                jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adSourceType.getType());
            }
            // With logging enabled, a non-empty stored override replaces the price and is written
            // as a string. For example, a stored "12.5" is sent as the string "12.5", while an
            // empty override sends the double from getPrice().
            if (FeatureFlags.isLogEnabled()) {
                String ecpmStr = getTestEcpm();
                if (!TextUtils.isEmpty(ecpmStr)) {
                    jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), ecpmStr);
                } else {
                    jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), ecpm);
                }
            } else {
                jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), ecpm);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns an empty string when the property is absent or reading it throws, which makes
     * makeSourceCallback fall back to the real price.
     */
    private String getTestEcpm() {
        String ecpmStr = "";
        try {
            ecpmStr = MediaPropertyStore.getInstance().getProperty(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ecpmStr;
    }

    /**
     * 隐藏广告(在主线程执行)
     */
    @JavascriptInterface
    public void hideSplashInnerA(JSONObject jsonObject) {
        // Requires a non-null payload even though the payload does not affect the dismissal.
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        // Does nothing if no show has created the overlay; clearing the field makes the next
        // showSplashInnerA construct a fresh CPOnSPage2.
        ThreadUtils2.runOnMainThread(() -> {
            if (null != cpOnSPage2) {
                cpOnSPage2.dismiss();
                cpOnSPage2 = null;
            }
        }, false);
    }

    /**
     * 页面选择回调
     */
    @JavascriptInterface
    public void pageSelect(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        // A parse failure leaves the bean null, and that null is still delivered to the
        // container's onWebCallback.
        AnswerWebCallbackBean webCallbackBean = null;
        try {
            webCallbackBean = JSON.parseObject(jsonObject.toString(), AnswerWebCallbackBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        VideoWebContainer container = getContainer();
        if (null != container) {
            AnswerWebCallbackBean finalWebCallbackBean = webCallbackBean;

            // Uses the one-argument runOnMain instead of runOnMainThread(..., false).
            ThreadUtils2.runOnMain(() -> {
                container.onWebCallback(finalWebCallbackBean);
            });
        }
    }

    /**
     * 视频初始化
     */
    @JavascriptInterface
    public void videoInit(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        VideoWebContainer container = getContainer();
        if (null != container) {
            // Parsing happens on the calling thread; on failure loadVideo still runs, with a null
            // bean.
            VideoInitBean videoInitBean = null;
            try {
                videoInitBean = JSON.parseObject(jsonObject.toString(), VideoInitBean.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            VideoInitBean finalVideoInitBean = videoInitBean;
            ThreadUtils2.runOnMainThread(() -> container.loadVideo(finalVideoInitBean), false);
        }
    }

    /**
     * true显示/false隐藏 视频
     */
    @JavascriptInterface
    public void videoShow(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        // optBoolean gives false when the field is absent, so a payload without it hides the
        // video.
        boolean isShow = jsonObject.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        VideoWebContainer container = getContainer();
        if (null != container) {
            // The flag is captured before posting, so the main-thread call uses the value script
            // sent.
            ThreadUtils2.runOnMain(() -> container.setActive(isShow));
        }
    }

    @JavascriptInterface
    public void setUserLabel(JSONObject jsonObject) {

    }

    /**
     * 设置禁止触摸的区域
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        // The field is read as a string holding a JSON array and parsed into beans with no
        // try/catch, unlike the other handlers' parsing.
        List<DisableTouchAreaBean> resultList = JSON.parseArray(jsonObject.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);

        VideoWebContainer container = getContainer();
        if (null != container) {
            // Called directly on the bridge thread rather than posted to the main thread.
            container.setDisableTouchAreas(resultList);
        }
    }

    /**
     * 视频引导答题
     */
    @JavascriptInterface
    public void videoGuideAnswer(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        // No debug message is built here; the flag defaults to false when absent and is passed to
        // setVisibleToUser.
        boolean isShow = jsonObject.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        VideoWebContainer container = getContainer();
        if (null != container) {
            ThreadUtils2.runOnMainThread(() -> {
                container.setVisibleToUser(isShow);
            }, false);
        }
    }

    /**
     * 视频答题事件
     */
    @JavascriptInterface
    public void videoCanAnswer(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        // The flag, false when absent, is passed straight to setMuted on the calling thread.
        boolean canAnswer = jsonObject.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        VideoWebContainer container = getContainer();
        if (null != container) {
            container.setMuted(canAnswer);
        }
    }

    /**
     * 重置视频答题
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject jsonObject) {
        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        // String.valueOf turns a null payload into the text "null", so this handler proceeds
        // without a payload check.
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(String.valueOf(jsonObject));

        // Release is posted whatever the payload holds, as long as a container is set.
        VideoWebContainer container = getContainer();
        if (null != container) {
            ThreadUtils2.runOnMain(container::release);
        }
    }

    /**
     * 刷新题目数据
     *
     * @param jsonObject 数据
     */
    @JavascriptInterface
    public void setNewChallengeData(JSONObject jsonObject) {
        // A null payload is ignored, so the current challenge data stays bound.
        if (null == jsonObject) {
            return;
        }

        // 调试信息（未输出）
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        VideoWebContainer container = getContainer();
        if (null != container) {
            // Parses into the same VideoInitBean type as videoInit, but the result goes to
            // bindVideo instead of loadVideo.
            VideoInitBean videoPopDataBean = null;
            try {
                videoPopDataBean = JSON.parseObject(jsonObject.toString(), VideoInitBean.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            VideoInitBean finalVideoPopDataBean = videoPopDataBean;
            ThreadUtils2.runOnMainThread(() -> {
                // A parse failure still reaches here, with a null bean passed to bindVideo on the
                // main thread.
                container.bindVideo(finalVideoPopDataBean);
            }, false);
        }
    }
}
