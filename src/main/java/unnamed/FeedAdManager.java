/*
 * Manages feed-embedded ad slots, each keyed by a string read from JSON params, and creates each
 * ad once through the component manager's ad provider. loadAd sets a callback on the ad that
 * writes status codes into a per-load JSONObject and passes its string form to the caller. On
 * exposure, that callback attaches the ad's FrameLayout to the host container view and measures
 * its height. updateLayout then moves the ad by adding the container's window offset to dp
 * coordinates, but only once readyStates marks the slot as exposed. The adHolders, visibleStates
 * and readyStates maps are shared by all calls, and destroy sets a flag that the message and
 * expose callbacks, updateLayout and refreshVisibility check.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览嵌入式广告管理器
 */

public class FeedAdManager {

    /**
     * Holds one ad per key; loadAd reuses an existing entry instead of creating a new ad, and
     * showAd removes the entry and destroys its ad.
     */
    private HashMap<String, AdLifecycleHolder> adHolders = new HashMap<>();

    //记录每个广告位当前是否可见
    private HashMap<String, Boolean> visibleStates = new HashMap<>();
    //记录广告是否已曝光，曝光后才更新位置
    private HashMap<String, Boolean> readyStates = new HashMap<>();

    /**
     * Host view that receives every ad container and positions it; destroy empties it and sets
     * this field to null.
     */
    private FeedAdContainerView containerView;
    /**
     * Set only by destroy and never reset, so once destroyed the manager stops reporting exposure
     * and stops moving ads for good.
     */
    private boolean destroyed;

    private final static String DECODED_TEXT = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Window coordinates of the host container, read once in the constructor; for example, a
     * container at window (0, 200) turns an ad at 10, 50 px into 10, 250 in updateLayout.
     */
    private final int[] windowLocation;
    private Activity activity;

    /**
     * The location is read only here, so a later move of the container is not reflected in the
     * offsets that updateLayout applies.
     */
    public FeedAdManager(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        //获取容器在窗口中的位置，然后作为一个偏移值获取每个view相对于这个位置的坐标
        containerView.getLocationInWindow(windowLocation);
    }

    /**
     * 加载广告
     */
    public AdLifecycleHolder loadAd(JSONObject params,StringCallback callback) throws JSONException {

        // Without params or an activity, nothing is created and the caller receives null instead
        // of a holder.
        if(params == null)return null;
        if(activity == null)return null;
        String adKey = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Width arrives in dp and is kept in px; a value of zero or less leaves the frame unsized
        // and later gives the container MATCH_PARENT.
        int width = DensityUtils.dpToPx((float) params.optDouble(StringDecryptor.decode(new byte[]{}, new byte[]{}))); //dp
        // One status object per loadAd call, seeded with the ad key; each callback overwrites
        // fields in it and sends the whole string, so later reports still carry fields written by
        // earlier ones.
        final JSONObject object = new JSONObject();
        object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), adKey);

        AdLifecycleHolder adLifecycleHolder = adHolders.get(adKey);

        // Reset on every load, including reloads of an existing key, so updateLayout ignores the
        // slot until the ad reports exposure again.
        readyStates.put(adKey,false);

        if(adLifecycleHolder == null){
            // Only a new key gets a fresh FrameLayout; with a positive width its bounds are preset
            // to span 0 to width px before any layout.
            FrameLayout frameLayout = new FrameLayout(activity);//构建广告的容器
            if (width > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }

            //增加一定需要的参数的广告数据
            AdViewState viewState = new AdViewState();
            viewState.setContext(activity);
            viewState.setPageTag(adKey);
            viewState.setContainer(frameLayout);

            //通过组件管理器创建广告，被当前广告管理器持有
            adLifecycleHolder = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(viewState);
            // Stored so that loading the same key again reuses this ad and only replaces its
            // callback.
            adHolders.put(adKey,adLifecycleHolder);

            String name = StringDecryptor.decode(new byte[]{}, new byte[]{}) + adKey;
        }

        //获取广告的状态，然后通过回调做数据的同步
        adLifecycleHolder.setCallback(new AdCallbackAdapter() {
            @Override
            public void onAdMessage(String msg) {
                if (destroyed) {
                    return;
                }
                try {
                    // Status code 2 is written for a message; the other callbacks write 1 on
                    // expose, 3 on ready, 4 on pause, 6 on close and 9 with the measured size.
                    object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(object.toString());
                }

                StringDecryptor.decode(new byte[]{}, new byte[]{});
                String name = StringDecryptor.decode(new byte[]{}, new byte[]{}) + msg;
            }

            @Override
            public void onAdExpose() { //曝光回调后再去主动获取容器的高度，数据的状态的更新
                if (destroyed) {
                    return;
                }
                // Marks the slot exposed so that updateLayout begins passing its position to the
                // host view.
                readyStates.put(adKey,true);

                try {
                    object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException ignored) {
                }

                StringDecryptor.decode(new byte[]{}, new byte[]{});
                StringDecryptor.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onResult(object.toString());
                }
                // The holder is looked up again rather than captured, so a slot removed by showAd
                // or cleared by destroy stops here.
                AdLifecycleHolder holder = adHolders.get(adKey);
                if (null == holder) {
                    return;
                }
                AdViewState state = holder.getAdListener();
                if (containerView == null) {
                    return;
                }
                if (null == state) {
                    return;
                }
                ViewGroup container = state.getContainer();
                if (null == container){
                    return;
                }
                // The container is handed to the host view and emptied, then its width is set to
                // the px width or MATCH_PARENT before the activity is bound.
                containerView.attachAdContainer(width,container);
                container.removeAllViews();
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                container.setLayoutParams(layoutParams);
                holder.bindActivity(activity); //绑定当前Activity

                //获取容器的高度
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The width is converted back to dp; for example, 600 px at density 2
                            // is reported as 300.
                            object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),9);
                            object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), DensityUtils.pxToDp(width));
                            int height = container.getHeight();
                            // A height of zero means the container has not been measured yet, so
                            // the report waits for the next global layout instead of being sent
                            // now.
                            if (height <= 0) {
                                StringDecryptor.decode(new byte[]{}, new byte[]{});
                                StringDecryptor.decode(new byte[]{}, new byte[]{});
                                // Reports whatever height the first layout pass gives, then
                                // removes itself using the reference kept in the container's tag.
                                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        int innerHeight = container.getHeight();
                                        try {
                                            object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),9);
                                            object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),DensityUtils.pxToDp(innerHeight));
                                            StringDecryptor.decode(new byte[]{}, new byte[]{});
                                            String name = StringDecryptor.decode(new byte[]{}, new byte[]{})
                                                    + adKey + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                                    + width + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                                    + innerHeight;
                                            if (callback != null) {
                                                callback.onResult(object.toString());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        Object obj = container.getTag();
                                        if (obj instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) obj);
                                            container.setTag(null);
                                        }
                                    }
                                };

                                // Any listener left by an earlier expose of the same container is
                                // removed before the new one is tagged, so at most one is
                                // registered per container.
                                Object obj = container.getTag();
                                if (obj instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) obj);
                                }
                                container.setTag(listener);
                                container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                            } else {
                                // A measured height is converted to dp and reported right away;
                                // for example, 300 px at density 2 becomes 150.
                                object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),DensityUtils.pxToDp(height));
                                StringDecryptor.decode(new byte[]{}, new byte[]{});
                                String name = StringDecryptor.decode(new byte[]{}, new byte[]{})
                                        + adKey + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                        + width + StringDecryptor.decode(new byte[]{}, new byte[]{})
                                        + height;
                                if (callback != null) {
                                    callback.onResult(object.toString());
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                });
            }

            @Override
            public void onAdClose() { //回调一下视图的变化结果
                try {
                    // Reports code 6, then reapplies the last visibility recorded by updateLayout
                    // to the ad's container, defaulting to hidden when none was recorded.
                    object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),6);
                } catch (JSONException ignored) {
                }

                if (callback != null) {
                    callback.onResult(object.toString());
                }

                StringDecryptor.decode(new byte[]{}, new byte[]{});
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                AdLifecycleHolder adLifecycleHolder = adHolders.get(adKey);
                if(adLifecycleHolder!=null){
                    ViewGroup vg = adLifecycleHolder.getAdListener().getContainer();
                    Boolean visibility = visibleStates.get(adKey);
                    boolean result = false;
                    if(visibility!=null){
                        result = visibility.booleanValue();
                    }
                    containerView.setAdVisible(vg,result);
                }
            }

            @Override
            public void onAdReady() {

                try {
                    // Reports code 3 to the caller with the current contents of the status object.
                    object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onResult(object.toString());
                }

                StringDecryptor.decode(new byte[]{}, new byte[]{});
                StringDecryptor.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdPause() {

                try {
                    // Reports code 4 to the caller with the current contents of the status object.
                    object.put(StringDecryptor.decode(new byte[]{}, new byte[]{}),4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onResult(object.toString());
                }

                StringDecryptor.decode(new byte[]{}, new byte[]{});
                StringDecryptor.decode(new byte[]{}, new byte[]{});
            }
        });


        // Every load, new or reused, resumes the holder after its callback has been set.
        adLifecycleHolder.onResume();
        return adLifecycleHolder;
    }

    /**
     * 更新位置状态
     */
    public void updateLayout(JSONObject params){

        if(params == null)return;

        // x and y arrive in dp relative to the host container and are converted to px before the
        // window offset is added.
        int x = DensityUtils.dpToPx((float) params.optDouble(StringDecryptor.decode(new byte[]{}, new byte[]{})));
        int y = DensityUtils.dpToPx((float) params.optDouble(StringDecryptor.decode(new byte[]{}, new byte[]{})));
        String adKey = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        boolean visible = params.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        boolean inView = params.optBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}));

        // Visibility is recorded even for unknown or unexposed keys, so onAdClose and
        // refreshVisibility can apply it later.
        visibleStates.put(adKey,visible);
        AdLifecycleHolder adLifecycleHolder = adHolders.get(adKey);
        if(adLifecycleHolder == null) return;

        //避免广告还未准备好就调用刷新接口
        boolean readyState = Boolean.TRUE.equals(readyStates.get(adKey));
        if(!readyState){
            return;
        }
        if (destroyed) {
            return;
        }
        AdViewState viewState = adLifecycleHolder.getAdListener();
        if (null != viewState) {
            ViewGroup container = viewState.getContainer();
            if (null != container) {
                // The final position is the ad's px coordinates plus the window offset taken in
                // the constructor.
                containerView.updateAdPosition(container,x + windowLocation[0],y + windowLocation[1], visible,inView);
            }
        }
    }

    /**
     * 刷新可见状态并释放广告
     */
    public void refreshVisibility(JSONObject params){
        // Applies the last recorded visibility, or hidden when none exists, and then releases the
        // ad; the holder stays in the map, so a later loadAd reuses it.
        if(destroyed)return;
        if(adHolders == null)return;
        String adKey = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        AdLifecycleHolder adLifecycleHolder = adHolders.get(adKey);
        if(adLifecycleHolder!=null){
            ViewGroup vg = adLifecycleHolder.getAdListener().getContainer();
            Boolean visibility = visibleStates.get(adKey);
            boolean result = false;
            if(visibility!=null){
                result = visibility.booleanValue();
            }
            containerView.setAdVisible(vg,result);
            adLifecycleHolder.release();
        }
    }

    /**
     * 显示浏览式广告
     */
    public boolean showAd(JSONObject params){
        if(params == null)return false;
        String adKey = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        boolean result = false;
        if (!TextUtils.isEmpty(adKey)) {
            // The holder is removed from the map and destroyed; the result is true only when a
            // non-empty key had a holder.
            AdLifecycleHolder adLifecycleHolder = adHolders.remove(adKey);
            if(adLifecycleHolder!=null){
                adLifecycleHolder.onDestroy();
                result = true;
                StringDecryptor.decode(new byte[]{}, new byte[]{});
            }
        }
        return result;
    }

    /**
     * 隐藏浏览式广告
     */
    public boolean hideAd(JSONObject params){
        if(params == null)return false;
        String adKey = params.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        boolean result = false;
        if (!TextUtils.isEmpty(adKey)) {
            // The holder is paused but kept in the map, so a later loadAd can resume it; the
            // result is true only when one existed.
            AdLifecycleHolder adLifecycleHolder = adHolders.get(adKey);
            if(adLifecycleHolder!=null){
                adLifecycleHolder.onPause();
                result = true;
                StringDecryptor.decode(new byte[]{}, new byte[]{});
            }
        }
        return result;
    }


    /**
     * 销毁缓存的数据
     */
    public void destroy(){
        // The flag is set first, so callbacks that check it return early; the host view is then
        // emptied and dropped, while visibleStates and readyStates keep their entries.
        destroyed = true;
        if(containerView!=null){
            containerView.removeAllViews();
        }
        containerView = null;
        if(adHolders!=null){
            adHolders.clear();
        }
    }
}
