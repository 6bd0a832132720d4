/*
 * Wraps a platform ad object of type T behind one base class that subclasses fill in with title,
 * description, images, icon, body, view and logo. Each event poster hands a lambda to
 * HandlerUtils.runOnMainThread, and the private notifier it runs forwards to the current
 * AdCallback2 listener if one is set. Showing an ad runs prepareView at once, then posts
 * attachAdView on mainHandler 200 ms later. That path and any direct registerViews call share one
 * flag, so bindViews runs at most once per instance. toJson gathers the subclass getters into a
 * JSONObject, and most methods wrap their work in the same elapsed-time check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T stays generic so each subclass keeps its own raw ad object; adData holds it exactly as passed
 * to the constructor.
 */
public abstract class NativeAdWrapper<T> {
    /**
     * Static, so it is computed once when the class loads and is shared by every subclass
     * instance.
     */
    public static final String sharedLabel = StringDecryptor.decode(new byte[]{},new byte[]{});
    public T adData; // 广告数据对象 - 存储原始广告对象
    public List<String> tagList; // 标签列表 - 存储广告标签
    public AdCallback2 adListener; // 广告回调2 - 存储广告回调对象
    public NativeAdLayout adCallback; // 原生广告布局回调 - 存储广告回调接口
    /**
     * This flag records that bindViews has already run. It is private, is set only in
     * registerViews and is never cleared here, so every later registration only logs a warning.
     */
    private boolean isLoading; // 视图是否已绑定 - 保证只绑定一次
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread. registerViews
     * clears its whole queue, which also drops any pending attach.
     */
    public Handler mainHandler; // 主线程Handler - 用于线程切换

    // 构造函数 初始化广告包装器
    public NativeAdWrapper(T data, @Nullable AdCallback2 listener) {
        this.adData = data; // 初始化广告数据
        // Goes through setAdListener rather than a direct assignment. A null listener is allowed
        // and turns every notifier into a no-op.
        setAdListener(listener); // 设置广告监听器
        this.mainHandler = new Handler(Looper.getMainLooper()); // 初始化主线程Handler
        this.isLoading = false; // 初始化绑定状态
    }


    // 通知广告被点击 在主线程中执行广告点击回调
    private void notifyAdClicked() {
        // Each method measures its own elapsed wall-clock time this way and prints it, with a
        // decoded suffix, only when it exceeds the fixed threshold; the result of the method is
        // unaffected either way.
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        if (adListener != null) adListener.onAdClicked(); // 如果广告监听器不为空，执行广告点击回调
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }


    // 在主线程中执行广告监听器回调
    private void notifyAdShown() {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        // Forwarded to the listener as onAdTimeout; postNotifyShown is the only caller in this
        // class.
        if (adListener != null) adListener.onAdTimeout(); // 如果广告监听器不为空，执行监听器回调
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }


    // 附加广告视图到容器 将广告视图添加到容器中进行渲染
    private void attachAdView(View adView, ViewGroup container) {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        // A fresh single-element list, so only adView itself is registered as clickable when the
        // delayed attach fires.
        List<View> clickableViews = new ArrayList<>();// clickableViews 的初始化
        clickableViews.add(adView);// 将广告视图添加到可点击视图列表中
        // Going through registerViews means that if a direct call already bound the views, this
        // only logs a warning instead of binding twice.
        registerViews(container, clickableViews);// 注册可点击视图
        LogUtil3.warn(null, StringDecryptor.decode(new byte[]{},new byte[]{}));
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }


// 通知广告关闭 在主线程中执行广告关闭回调
    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        if (adListener != null) { adListener.onAdClosed(); } // 如果广告监听器不为空，执行广告关闭回调
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }


// 分发广告事件 根据广告监听器类型分发不同的事件
    private void dispatchAdEvent(AdSlotInfo error) {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        if (adListener != null) {
            // LoadCallback listeners receive the AdSlotInfo through onProgress. Any other listener
            // gets onAdRewarded and the argument is dropped; for example, a plain AdCallback2
            // receives onAdRewarded() even when error is non-null.
            if (adListener instanceof LoadCallback) {
                ((LoadCallback) adListener).onProgress(error); // 类型为LoadCallback，执行进度回调
            } else {
                adListener.onAdRewarded(); // 其他类型，执行奖励回调
            }
        }
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * The base returns null, so callers must handle null unless a subclass overrides this.
     */
    public String getAdAction() {

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖


        
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
    public void registerViews(
            @NonNull ViewGroup container,
            @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        // Clearing every pending message first cancels an attachAdView still waiting from
        // showAdView. For example, with showAdView at 0 ms and registerViews at 100 ms, binding
        // happens once with the caller's list and the 200 ms attach never runs.
        mainHandler.removeCallbacksAndMessages(null);
        // The check-and-set has no locking; attachAdView reaches it on the main looper through
        // mainHandler.
        if (!isLoading) {
            isLoading = true;
            bindViews(container, clickableViews);
        } else {
            LogUtil3.warn(null, StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
    public int getNativeRenderTag(){

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖


            
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        // Returns the app's R.id.tag_native_render resource id rather than computing anything.
        return R.id.tag_native_render;
    }
    public void postNotifyEvent(AdSlotInfo error) {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        // The lambda captures error, so dispatchAdEvent receives it whenever
        // HandlerUtils.runOnMainThread runs the lambda.
        HandlerUtils.runOnMainThread(() -> dispatchAdEvent(error), false);
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * The passed container is ignored and this base class returns null.
     */
    public ViewGroup getAdContainer(ViewGroup container){

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖


            
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
    public void postNotifyClicked() {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        // This only schedules the work. The listener is read when notifyAdClicked runs, so a
        // listener set before then is the one that receives the click.
        HandlerUtils.runOnMainThread(() -> notifyAdClicked(), false);
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
    public void postNotifyShown() {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        // Like the other posters, the listener field is read only when notifyAdShown actually
        // runs.
        HandlerUtils.runOnMainThread(() -> notifyAdShown(), false);
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }


    public String getAdCaption() {

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖


        
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
    public String getAdTag(){

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖


            
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
    public String getAdLabel(){

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖


            
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Like the other default getters it returns null, but it skips the timing check.
     */
    public String getAdRating() {
        return null;
    }

    public void postNotifyClosed() {
        long startTime = System.currentTimeMillis();  // 1.外部时间依赖

        // Closing goes through the same HandlerUtils path, and notifyAdClosed checks for a null
        // listener.
        HandlerUtils.runOnMainThread(() -> notifyAdClosed(), false);

        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
    public void showAdView(@NonNull ViewGroup container, @NonNull View adView) {

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖

        // prepareView runs immediately on the caller's thread; only the attach step is delayed.
        prepareView(container, adView);
        // Posted on mainHandler with a 200 ms delay, so the attach runs on the main looper. A
        // registerViews call within that window removes it before it runs.
        mainHandler.postDelayed(() -> attachAdView(adView, container), 200);

        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * The base class does nothing here beyond timing; an override runs before the delayed attach.
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View adView) {

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖


            
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Reached at most once per instance, and only through registerViews. The base does nothing, so
     * a subclass override is where the ad gets bound to the clickable views.
     */
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {


        long startTime = System.currentTimeMillis();  // 1.外部时间依赖


        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
    public void setAdListener(AdCallback2 listener) {

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖

        // There is no null check, so passing null detaches the listener and silences later
        // notifications.
        this.adListener = listener;
        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
    @Nullable
    public AdCallback2 getAdListener() {

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖
        // 返回广告监听器
        AdCallback2 result =adListener;

        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 销毁广告
     */
    public abstract void destroyAd(); // 销毁广告的方法

    /**
     * 获取广告标题
     */
    public abstract String getTitle(); // 获取广告标题的方法


    /**
     * 获取广告描述
     */
    public abstract String getDescription(); // 获取广告描述的方法


    /**
     * 获取广告图片
     */
    public abstract List<String> getImageUrls(); // 获取广告图片的方法

    /**
     * 获取广告图标
     */
    public abstract String getIconUrl(); // 获取广告图标的方法

    /**
     * 获取广告行动号召按钮文本
     */
    public abstract String getButtonText(); // 获取广告行动号召按钮文本的方法

    /**
     * 获取广告来源
     */
    public abstract String getAdSource(); // 获取广告来源的方法



    /**
     * 获取广告视频状态
     */
    public abstract boolean isVideoAd(); // 获取广告视频状态的方法

    /**
     * 获取广告视图的方法
     */
    public abstract View getAdView(); // 获取广告视图的方法


    /**
     * 获取广告Logo资源
     */
    @DrawableRes
    public abstract int getAdLogoRes();// 获取广告Logo资源的方法


    public JSONObject toJson() {

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖

        // The abstract getters are called in the order body, description, title, image URLs, icon.
        // Any JSONException skips the remaining puts, and the partly filled object is still
        // returned. With org.json, a null getter result leaves its key absent.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decode(new byte[]{},new byte[]{}), getBody()); // 添加广告内容
            json.put(StringDecryptor.decode(new byte[]{},new byte[]{}), getDescription()); // 添加广告描述
            json.put(StringDecryptor.decode(new byte[]{},new byte[]{}), getTitle()); // 添加广告标题
            json.put(StringDecryptor.decode(new byte[]{},new byte[]{}), getImageUrls()); // 添加广告图片
            json.put(StringDecryptor.decode(new byte[]{},new byte[]{}), getIconUrl()); // 添加广告图标
        } catch (JSONException ignored) {}

        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return json; // 返回添加了广告内容的JSON对象
    }

    /**
     * 获取广告主体
     */
    public abstract String getBody(); // 获取广告主体的方法

    /**
     * Stores the NativeAdLayout reference in adCallback; nothing else in this class reads it.
     */
    public void setAdCallback(NativeAdLayout adCallback) {

        long startTime = System.currentTimeMillis();  // 1.外部时间依赖

        this.adCallback = adCallback;

        // 7.辅助监控
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676514L) {
            System.out.println(duration + StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
    }
}
