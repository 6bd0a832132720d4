package unnamed;

import android.content.Intent;
import android.os.IBinder;

/**
 * 服务生命周期，抽象服务的绑定、启动和销毁。
 */
public interface ServiceLifecycle {
    /**
     * 绑定Service
     *
     * @param intent 意图
     * @return 绑定用的IBinder
     */
    IBinder onBind(Intent intent);

    /**
     * 启动Service
     *
     * @param intent  意图
     * @param flags   标记
     * @param startId 启动ID
     */
    void onStartCommand(Intent intent, int flags, int startId);

    /**
     * Service销毁时回调。
     */
    void onDestroy();
}
