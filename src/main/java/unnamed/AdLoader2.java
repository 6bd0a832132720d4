/*
 * Loads a splash ad for a primary slot and, when a second slot id is given, a backup slot at the
 * same time, then picks which one to show and reports progress to an AdControlListener. load
 * builds one shared AdListener and wires each slot's provider callbacks into it. startLoading
 * posts two main-thread timers: a warning at the configured wait time, capped by the launch
 * timeout, and a hard launch timeout. The provider callbacks and the timers share the ready,
 * failed, timed-out and finished flags; onAdLoaded and onTimeout take the same lock, so onAdLoaded
 * does nothing after a timeout and onTimeout does nothing after a loaded report. The primary
 * reports loaded as soon as it is exposed, while a ready backup is reported only once the wait
 * time has passed, and showBestAd then binds the chosen holder and arms a separate display timer
 * that releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 开屏广告加载器
 * 同时加载主广告与备用广告（可选），按就绪状态和收益选出展示的广告，并处理加载超时。
 */
public class AdLoader2 {

    /** 日志标签 */
    public final String logTag = StringDecryptor.decode(new byte[]{},
            new byte[]{});
    /** 加载超时计时 */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 展示超时计时 */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());

    /** 广告回调监听器 */
    private AdListener adListener;
    /** 控制层监听器 */
    private AdControlListener controlListener;

    /** 缓存的等待时间（秒） */
    private int cachedTimeoutSec = -1;
    /** 已等待秒数 */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /** 是否已回调加载完成（防重复回调） */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /** 主/备广告加载状态标识 */
    private final AtomicBoolean primaryReady = new AtomicBoolean(false);
    /**
     * Set by the backup slot's onAdExpose; onTimeoutWarning and showBestAd read it to decide
     * whether the backup can be reported or chosen.
     */
    private final AtomicBoolean secondaryReady = new AtomicBoolean(false);
    /**
     * Set by the primary slot's onAdMessage before it calls onAdFailed, so the failure handler
     * already counts this slot as failed.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    /**
     * Set by the backup slot's onAdMessage before it calls onAdFailed, for the same reason.
     */
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /** 是否已加载超时 */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);

    /** 最终被选中的广告持有者 */
    private AdLifecycleHolder selectedAd;
    /** 线程同步锁 */
    private final Object lock = new Object();
    /** 主/备广告持有者 */
    private AdLifecycleHolder primaryAd;
    /**
     * Assigned from createSplashAd in loadSecondaryAd; stays null when load got no second slot id.
     */
    private AdLifecycleHolder secondaryAd;
    /** 是否存在备用广告位 */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);

    /**
     * 广告配置模型
     * 从 JSON 配置中解析 timeout 和 userGroup
     */
    public static class AdConfig {
        /**
         * fastjson maps the JSON key timeout onto this field; no unit conversion happens here.
         */
        @JSONField(name = "timeout")
        public int timeout;

        /**
         * Raw group string; getUserGroupList splits it only when asked.
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * 解析用户分组为数组
         */
        public String[] getUserGroupList() {
            if (userGroup != null) {
                // String.split treats the delimiter as a regular expression and drops trailing
                // empty entries, so a value ending in the delimiter gives no empty last element.
                return userGroup.split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // Null, not an empty array, when no group string was parsed, so callers must check for
            // it.
            return null;
        }
    }

    // ==================== 公开接口 ====================

    /**
     * 开始计时，包含等待时间到达和加载超时回调
     */
    public void startLoading() {
        // Clears timers from an earlier call first, so calling startLoading twice leaves one
        // warning and one timeout pending, not two of each.
        cancelTimeoutCallbacks();

        StringDecryptor.decode(new byte[]{},
                new byte[]{});

        // 最长加载超时（毫秒）
        int launchTimeoutMs = AdConfigManager2.getInstance().getLaunchTimeoutMillis();

        // Example: a 3 s wait and a 5000 ms launch timeout give 3000 here, so the warning fires at
        // 2990 ms and the hard timeout at 5000 ms.
        int timeoutMs = computeTimeoutMillis();

        // 预警提前量（毫秒）
        int warningMs = 10;
        // A wait of zero seconds gives 0 and posts no warning, leaving only the hard timeout. The
        // warning calls adListener, so load must have run before it fires.
        if (timeoutMs > 0) {
            mainHandler.postDelayed(() -> onTimeoutWarning(timeoutMs), timeoutMs - warningMs);
        }
        // Posted every time, using the raw launch timeout rather than the capped wait.
        mainHandler.postDelayed(() -> onTimeout(launchTimeoutMs), launchTimeoutMs);
    }

    /**
     * 取消加载超时相关的计时回调
     */
    public void cancelTimeoutCallbacks() {
        // Passing null removes every pending runnable and message on mainHandler, covering both
        // the warning and the hard timeout; timerHandler's display timer is unaffected.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取等待时间（秒），首次调用时读取配置并缓存
     */
    public int getWaitSeconds() {
        // -1 marks "not yet read"; if the cache itself returns -1, it is read again on every call.
        if (cachedTimeoutSec == -1) {
            cachedTimeoutSec = SplashTimeoutCache.getInstance().getTimeout();
        }
        return cachedTimeoutSec;
    }

    /**
     * 等待时间（毫秒），不超过最长加载超时
     */
    private int computeTimeoutMillis() {
        // The smaller of wait and launch timeout wins: a wait of 8 s against 5000 ms gives 5000,
        // and a wait of 3 s gives 3000.
        int waitMs = getWaitSeconds() * 1000;
        int launchTimeoutMs = AdConfigManager2.getInstance().getLaunchTimeoutMillis();
        return waitMs >= launchTimeoutMs ? launchTimeoutMs : waitMs;
    }

    // ==================== 超时回调 ====================

    /**
     * 等待时间到达：记录已等待秒数，备用广告已就绪则回调加载完成
     * @param timeoutMillis 等待时间（毫秒）
     */
    private void onTimeoutWarning(int timeoutMillis) {
        String msg = StringDecryptor.decode(new byte[]{},
                new byte[]{}) + timeoutMillis + StringDecryptor.decode(new byte[]{},
                new byte[]{});
        // Integer division, so 3000 ms stores 3. The backup's onAdExpose multiplies this by 1000
        // and compares it with the wait time to tell whether the wait is already over.
        elapsedSeconds.set(timeoutMillis / 1000);
        // A backup that became ready before the wait ended was held back; it is released here
        // through the shared listener, which still applies the timed-out and finished checks.
        if (secondaryReady.get()) {
            adListener.onAdLoaded();
        }
    }

    /**
     * 加载超时：若尚未回调加载完成，标记超时并通知控制层
     * @param timeoutMillis 最长加载超时（毫秒）
     */
    private void onTimeout(int timeoutMillis) {
        // A 5000 ms launch timeout stores 5, which also satisfies the backup's wait check
        // afterwards.
        elapsedSeconds.set(timeoutMillis / 1000);
        String msg = StringDecryptor.decode(new byte[]{},
                new byte[]{}) + elapsedSeconds.get() + StringDecryptor.decode(new byte[]{},
                new byte[]{});
        // Same lock as onAdLoaded, so the finished check and the timedOut write cannot interleave
        // with a loaded report.
        synchronized (lock) {
            if (!finished.get()) {
                // Set even when no control listener is attached, so later onAdLoaded calls are
                // ignored either way.
                timedOut.set(true);
                StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                if (controlListener != null) {
                    controlListener.onTimeout();
                }
            }
        }
    }

    /**
     * 选中广告展示超时回调
     * @param timeoutSeconds 展示超时时间（秒）
     */
    private void onSelectedTimeout(int timeoutSeconds) {
        String msg = StringDecryptor.decode(new byte[]{},
                new byte[]{}) + timeoutSeconds + StringDecryptor.decode(new byte[]{},
                new byte[]{});
        // Releases whatever showBestAd chose last; the reference itself is kept.
        if (selectedAd != null) {
            selectedAd.release();
        }
    }

    /**
     * 销毁所有广告持有者，释放引用
     */
    public void destroy() {
        // Each holder is released and its field nulled, so a second destroy does nothing to it;
        // timers and flags are left as they are.
        if (primaryAd != null) {
            primaryAd.release();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.release();
            secondaryAd = null;
        }
    }

    // ==================== 广告加载 ====================

    /**
     * 加载主广告和备广告（如有）
     * @param context      ActivityContext
     * @param pagePos1     主广告位ID
     * @param pagePos2     备广告位ID（可选）
     * @param container   广告展示容器
     */
    public void load(@NonNull Context context, @NonNull String pagePos1,
                     @Nullable String pagePos2, @NonNull ViewGroup container) {

        // One listener is shared by both slots, so every callback from either holder goes through
        // the same failure, loaded and result logic; calling load again replaces it.
        adListener = new AdListener() {

            /** 广告是否被点击 */
            public boolean clicked = false;

            /** 分发广告结果到控制层 */
            private void dispatchControl(boolean success) {
                StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                // onPrimaryResult, onAdDone and onAdSkipped all end here, so the control layer
                // receives the same onAdResult for each of them.
                if (controlListener != null) {
                    controlListener.onAdResult(success);
                }
            }

            @Override
            public void onPrimaryResult(boolean loaded) {
                // Reached from a slot's onAdShow with whether that holder's ad view is usable.
                dispatchControl(loaded);
            }

            @Override
            public void onAdClosed() {
                StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                StringDecryptor.decode(new byte[]{},
                        new byte[]{});
                // Reached when the primary provider reports a failed media item; it is passed on
                // as a cancel, not as a failure.
                if (controlListener != null) {
                    controlListener.onCancel();
                }
            }

            @Override
            public void onAdShown() {
                // Reached from either slot's onAdPause.
                if (controlListener != null) {
                    controlListener.onAdFinished();
                }
            }

            @Override
            public void onAdDone(boolean loaded) {
                dispatchControl(loaded);
            }

            @Override
            public void onAdSkipped(boolean loaded) {
                dispatchControl(loaded);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String errMsg) {
                // The failing slot sets its own failed flag before calling in, so the checks below
                // already see this failure.
                if (hasSecondary.get()) {
                    // 有备广
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        // 主备广告均失败 → 通知控制层
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + errMsg;
                        // Both slots failed: the timers are cancelled so no timeout report follows
                        // the all-failed one.
                        cancelTimeoutCallbacks();
                        if (controlListener != null) {
                            controlListener.onAllAdsFailed();
                        }
                        return;
                    }
                    // Example: the primary fails while the backup is already ready, so the backup
                    // is reported as loaded at once. If the other slot has neither failed nor
                    // become ready, nothing happens here and its later callback decides.
                    if (primaryReady.get() || secondaryReady.get()) {
                        // 已有就绪广告 → 触发加载完成
                        cancelTimeoutCallbacks();
                        if (controlListener != null) {
                            // Calls this listener's own onAdLoaded, so the lock and the timed-out
                            // check still apply.
                            onAdLoaded();
                        }
                        return;
                    }
                } else {
                    // 无备广
                    if (primaryFailed.get()) {
                        // Without a backup slot, one primary failure is final.
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + errMsg;
                        cancelTimeoutCallbacks();
                        if (controlListener != null) {
                            controlListener.onAllAdsFailed();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                synchronized (lock) {
                    // A timeout that already fired wins, and the late ad is not reported.
                    if (timedOut.get()) {
                        return; // 超时已触发，忽略
                    }
                    // This also cancels the wait warning, so a held-back backup cannot trigger a
                    // second report.
                    cancelTimeoutCallbacks(); // 有广告就绪，取消超时计时

                    // finished makes this report happen at most once across both slots and the
                    // warning timer; without a control listener nothing is reported and finished
                    // stays false.
                    if (controlListener != null && !finished.get()) {
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        controlListener.onAdLoaded();
                        finished.set(true);
                    }
                }
            }
        };

        // TextUtils.isEmpty treats null and "" alike, so either leaves the backup slot off.
        if (!TextUtils.isEmpty(pagePos2)) {
            hasSecondary.set(true);
        }

        // 加载主广告
        loadPrimaryAd(context, pagePos1, container, adListener);

        // 如有备广位，加载备广告
        if (hasSecondary.get()) {
            // Started right after the primary, so both loads run side by side, each with its own
            // callback adapter.
            loadSecondaryAd(context, pagePos2, container, adListener);
        }
    }

    /**
     * 加载主广告
     * @param context    Activity context
     * @param pagePos    广告位ID
     * @param container  展示容器
     * @param listener   广告回调
     */
    private void loadPrimaryAd(Context context, String pagePos, ViewGroup container,
                                @NonNull AdListener listener) {
        // Each slot gets a fresh state carrying the context, slot id and container; both slots use
        // the same container.
        AdViewState state = new AdViewState();
        state.setContext(context);
        state.setPageTag(pagePos);
        state.setContainer(container);
        state.setEnabled(true);
        state.setUrl(StringDecryptor.decode(new byte[]{},
                new byte[]{}));

        // The holder is stored before showAd starts it, so callbacks that fire once loading begins
        // can read primaryAd.
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createSplashAd(
                state, new AdCallbackAdapter(){

                    /** 从组件回调判断广告是否可用 */
                    private boolean isAdAvailable() {
                        // True only when the holder exists, it has an ad view and the provider
                        // accepts that view's source type; a callback arriving before the field is
                        // assigned gives false.
                        return primaryAd != null
                                && primaryAd.createAdView() != null
                                && ComponentManager.Companion.getInstance().getAdProvider().isCallbackValid(primaryAd.createAdView().getSourceType());
                    }

                    @Override
                    public void onAdShow() {
                        // Primary callbacks clear the display timer posted by showBestAd, so the
                        // release in onSelectedTimeout does not run after this event.
                        timerHandler.removeCallbacksAndMessages(null); // 取消展示超时
                        listener.onPrimaryResult(isAdAvailable());
                    }

                    @Override
                    public void onAdClose() {
                        timerHandler.removeCallbacksAndMessages(null); // 取消展示超时
                        listener.onAdDone(isAdAvailable());
                    }

                    @Override
                    public void onAdFailed(MediaItem item) {
                        // Runs the adapter's default handling first, then maps the failure to
                        // onAdClosed, which the control layer receives as onCancel rather than
                        // onAllAdsFailed.
                        super.onAdFailed(item);
                        timerHandler.removeCallbacksAndMessages(null); // 取消展示超时
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + item.getName()
                                + StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        listener.onAdClosed();
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdExpose() {
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        // The flag is set before the report because showBestAd relies on
                        // primaryReady to pick this holder.
                        primaryReady.set(true);
                        listener.onAdLoaded(); // 主广告就绪即视为加载完成
                    }

                    @Override
                    public void onAdPause() {
                        // After the adapter's default pause handling, forwards onAdShown, which
                        // the control layer receives as onAdFinished.
                        super.onAdPause();
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        listener.onAdShown();
                    }

                    @Override
                    public void onAdResume() {
                        // A resume is mapped to a skip result carrying this holder's availability.
                        timerHandler.removeCallbacksAndMessages(null); // 取消展示超时
                        listener.onAdSkipped(isAdAvailable());
                    }

                    @Override
                    public void onAdMessage(String errMsg) {
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + errMsg;
                        timerHandler.removeCallbacksAndMessages(null); // 取消展示超时
                        // The flag must be set before onAdFailed so its both-failed check counts
                        // this slot.
                        primaryFailed.set(true);
                        listener.onAdFailed(errMsg);
                    }
                });

        String msg = StringDecryptor.decode(new byte[]{},
                new byte[]{}) + pagePos
                + StringDecryptor.decode(new byte[]{},
                new byte[]{});
        // 开始加载主广告
        showAd(primaryAd);
    }

    /**
     * 加载备用广告
     * @param context    Activity context
     * @param pagePos    广告位ID
     * @param container  展示容器
     * @param listener   广告回调
     */
    private void loadSecondaryAd(Context context, String pagePos, ViewGroup container,
                                  AdListener listener) {
        AdViewState state = new AdViewState();
        state.setContext(context);
        state.setPageTag(pagePos);
        state.setContainer(container);
        state.setEnabled(true);
        state.setUrl(StringDecryptor.decode(new byte[]{},
                new byte[]{}));

        // Same wiring as the primary slot, except that exposure alone does not report loaded and
        // these callbacks leave the display timer alone.
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createSplashAd(
                state, new AdCallbackAdapter() {

                    private boolean isAdAvailable() {
                        // Reads secondaryAd, so it returns false until createSplashAd has returned
                        // and the field is set.
                        return secondaryAd != null
                                && secondaryAd.createAdView() != null
                                && ComponentManager.Companion.getInstance().getAdProvider().isCallbackValid(secondaryAd.createAdView().getSourceType());
                    }

                    @Override
                    public void onAdShow() {
                        listener.onPrimaryResult(isAdAvailable());
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdDone(isAdAvailable());
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdExpose() {
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        // Marking the backup ready lets onTimeoutWarning release it later if the
                        // wait has not passed yet.
                        secondaryReady.set(true);
                        // 已等待满等待时间，立即触发加载完成
                        if (elapsedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                            // Example with a 3000 ms wait: exposed at 1500 ms, elapsedSeconds is
                            // still -1 and this is skipped; exposed after the warning stored 3,
                            // 3000 >= 3000 and the report goes out.
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdPause() {
                        super.onAdPause();
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        listener.onAdShown();
                    }

                    @Override
                    public void onAdResume() {
                        listener.onAdSkipped(isAdAvailable());
                    }

                    @Override
                    public void onAdMessage(String errMsg) {
                        StringDecryptor.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecryptor.decode(new byte[]{},
                                new byte[]{}) + errMsg;
                        // Set before onAdFailed so the both-failed check sees it.
                        secondaryFailed.set(true);
                        listener.onAdFailed(errMsg);
                    }
                });

        String msg = StringDecryptor.decode(new byte[]{},
                new byte[]{}) + pagePos;
        // 开始加载备广告
        showAd(secondaryAd);
    }

    /**
     * 准备并开始加载广告
     */
    private void showAd(AdLifecycleHolder holder) {
        // onResume starts the holder loading; showBestAd later calls onPause on the chosen holder
        // before binding it.
        holder.onResume();
    }

    // ==================== 广告展示 ====================

    /**
     * 展示最优广告（主广告或备广告）
     * - 主广告就绪时先选主广告
     * - 备广告就绪时：未选中主广告则用备广告，否则按收益比较，选高收益
     * @param activity 当前页面
     */
    public void showBestAd(Activity activity) {
        // Reset on each call so an earlier choice never carries into this one.
        selectedAd = null;

        // 主广告就绪则先选中
        if (primaryReady.get()) {
            selectedAd = primaryAd;
        }

        // Example: a primary price of 1.2 and a backup price of 1.5 pick the backup; equal prices
        // keep the primary because the comparison is strict.
        if (secondaryReady.get()) {
            if (selectedAd == null) {
                selectedAd = secondaryAd;
                String msg = StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + computeTimeoutMillis()
                        + StringDecryptor.decode(new byte[]{},
                        new byte[]{});
            } else {
                // Prices are read only here, when both slots are ready.
                double primaryRevenue = selectedAd.createAdView().getPrice();
                double secondaryRevenue = secondaryAd.createAdView().getPrice();
                String msg = StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + primaryRevenue
                        + StringDecryptor.decode(new byte[]{},
                        new byte[]{}) + secondaryRevenue;
                if (secondaryRevenue > primaryRevenue) {
                    selectedAd = secondaryAd;
                    StringDecryptor.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }

        if (selectedAd != null) {
            // The chosen holder gets onPause before bindActivity; the other holder is neither
            // paused nor released here.
            selectedAd.onPause();
            selectedAd.bindActivity(activity);

            // Falls back to an empty name when the holder has no listener.
            String adName = selectedAd.getAdListener() != null ? selectedAd.getAdListener().getUrl() : "";
            String msg = StringDecryptor.decode(new byte[]{},
                    new byte[]{}) + adName;

            int showTimeoutSec = AdConfigManager2.getInstance().getShowTimeoutSeconds();
            // -1 turns the display timer off; any other value, including 0, posts one.
            if (showTimeoutSec != -1) {
                // Removing first keeps at most one release pending; the long multiplier keeps
                // large second counts from overflowing int.
                timerHandler.removeCallbacksAndMessages(null);
                timerHandler.postDelayed(() -> onSelectedTimeout(showTimeoutSec),
                        showTimeoutSec * 1000L);
            } else {
                StringDecryptor.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // With nothing chosen, a display timer from an earlier call is dropped so it cannot
            // release a stale holder.
            timerHandler.removeCallbacksAndMessages(null);
            StringDecryptor.decode(new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * 设置控制层监听器
     */
    public void setControlListener(AdControlListener listener) {
        // Read when callbacks fire, so it can be set before or after load; reports fired while it
        // is null are not delivered.
        this.controlListener = listener;
    }

    /**
     * 获取最终选中的广告持有者
     */
    public AdLifecycleHolder getSelectedAd() {
        // Null until showBestAd finds a ready slot, and reset to null at the start of each
        // showBestAd call.
        return selectedAd;
    }

    /**
     * 控制层监听器
     */
    public interface AdControlListener {
        /**
         * Called once every loaded slot has failed: both slots when a backup exists, the primary
         * alone otherwise.
         */
        void onAllAdsFailed();

        /**
         * Called when the primary provider reports a failed media item.
         */
        void onCancel();

        /**
         * Called when either slot pauses.
         */
        void onAdFinished();

        /**
         * Called with the availability result from a slot's show, close or resume.
         */
        void onAdResult(boolean success);

        /**
         * Called by the launch timeout when no loaded report came before it.
         */
        void onTimeout();

        /**
         * Called at most once per loader, for the first reported ready ad, unless a timeout came
         * first.
         */
        void onAdLoaded();
    }

    /**
     * 广告回调监听器
     */
    public interface AdListener {
        /**
         * Fed by each slot's onAdShow.
         */
        void onPrimaryResult(boolean loaded);

        /**
         * Fed only by the primary slot's onAdFailed(MediaItem).
         */
        void onAdClosed();

        /**
         * Fed by each slot's onAdPause.
         */
        void onAdShown();

        /**
         * Fed by each slot's onAdClose.
         */
        void onAdDone(boolean loaded);

        /**
         * Fed by each slot's onAdResume.
         */
        void onAdSkipped(boolean loaded);

        /**
         * Fed by each slot's onAdClicked.
         */
        void onAdClicked();

        /**
         * Fed by each slot's onAdMessage after it marks itself failed.
         */
        void onAdFailed(String errMsg);

        /**
         * Fed by primary exposure, backup exposure after the wait, the wait warning and the
         * failure handler.
         */
        void onAdLoaded();
    }
}
