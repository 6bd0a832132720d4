package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告控制器抽象层
 * <p>
 * 作为观察者接收广告事件，并驱动广告加载器链
 */
public abstract class AbstractAdController2 extends AdWaterfall implements Observer {

    private AdLoadConfig adConfig;
    private AdLoader backupLoader;

    // 核心状态
    public final Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程Handler

    @Override
    public void release() {

        long startTime = System.currentTimeMillis();
        candidates.clear();

        if (!adConfig.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708675676576L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = headLoader;
        String prefix = logPrefix;
        String suffix = StringDecryptor.decode(new byte[]{}, new byte[]{});

        if (bidding) {
            suffix += StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else {
            suffix += StringDecryptor.decode(new byte[]{}, new byte[]{});
        }

        String summary = prefix + suffix;

        LogUtil3.infoSimple(logTag, summary);

        // 逐个遍历加载器链，输出状态日志并处理每个加载器
        while (loader != null) {
            String status = null;

            if (loader.isLoaded()) {
                status = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else if (loader.isFailed()) {
                status = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else if (loader.isLoading()) {
                status = StringDecryptor.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecryptor.decode(new byte[]{}, new byte[]{});
            }

            String message = logPrefix;

            message += StringDecryptor.decode(new byte[]{}, new byte[]{});
            message += loader.getAdSourceName();
            message += StringDecryptor.decode(new byte[]{}, new byte[]{});
            message += loader.getPositionId();
            message += StringDecryptor.decode(new byte[]{}, new byte[]{});
            message += loader.getSourceInfo().getName();
            message += StringDecryptor.decode(new byte[]{}, new byte[]{});
            message += status;
            message += StringDecryptor.decode(new byte[]{}, new byte[]{});

            LogUtil3.info(logTag, message, inProgress);
            loader.destroy();
            getSlot().remove(placementId);
            loader = loader.getNextLoader();
        }

        mainHandler.postDelayed(adConfig.getTimeoutTask(), timestamp);

        new AdRequestManager2.AdLoaderTask(slot).run();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708675676576L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 抽象方法：链接两个Loader（必须实现）
     *
     * @param previous 上游Loader
     * @param next     下游Loader
     */
    public abstract void chainLoaders(AdLoader previous, AdLoader next);

    @Override
    public void update(Observable observable, Object data) {

        long startTime = System.currentTimeMillis();

        if (!(data instanceof ProgressItem)) {

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708675676578L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ProgressItem event = (ProgressItem) data;
        String eventId = event.id;

        if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventId)) {

            String message = logPrefix;

            message += StringDecryptor.decode(new byte[]{}, new byte[]{});

            LogUtil3.debugChunked(logTag, message);

            if (bidding) {
                refreshAds();
            } else {
                scheduleRefresh();
            }

            fillNext();

        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventId)) {
            appendSessionLog(event.detail);
            attachSession(event.detail);
        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventId)) {

            String message = logPrefix;

            message = message + StringDecryptor.decode(new byte[]{}, new byte[]{});
            message = message + event.value;

            LogUtil3.debugChunked(logTag, message);

            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    onEventReceived(event);
                }
            });
        } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(eventId)) {

            String message = logPrefix;

            message += StringDecryptor.decode(new byte[]{}, new byte[]{});

            LogUtil3.debugChunked(logTag, message);

            if (bidding) {
                refreshAds();
            } else {
                scheduleRefresh();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708675676578L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
