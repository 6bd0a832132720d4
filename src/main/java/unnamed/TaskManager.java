/*
 * Acts as a singleton front for ad loader data: getInstance returns the one instance held by the
 * nested holder class, which is created on first access. loadItems reads cached loader info from
 * AdLoaderSelector for a key and state. addCallback and removeCallback pass listeners straight to
 * the PositionAdLoader singleton. Every method wraps its work in a timing check that prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务管理器
 * 功能：
 * - 作为广告相关任务的统一管理入口
 * - 支持按状态筛选的数据获取
 * - 提供监听器的注册和移除接口
 * 
 * 设计要点：
 * - 使用单例模式确保全局唯一
 * - 通过 AdLoaderSelector 和 PositionAdLoader 完成实际数据获取
 */
public class TaskManager {
    private final List<Callback5<AdLoadInfo>> callbacks = new ArrayList<>();

    /**
     * Lazy holder: INSTANCE is built when SingletonHolder is first referenced, and the JVM runs
     * class initialization once, so concurrent first calls see the same instance.
     */
    private static final class SingletonHolder {
        private static final TaskManager INSTANCE = new TaskManager();

        private SingletonHolder() {}

        public static TaskManager getInstance() {
            long now = System.currentTimeMillis();
            TaskManager instance = INSTANCE;
            long takenTime = System.currentTimeMillis() - now;
            // The elapsed time measured around the field read is printed only when it is larger
            // than this constant threshold.
            if (takenTime > 1708675676806L) {
                System.out.println(takenTime + StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
            ));
            }
            return instance;
        }
    }

    public static TaskManager getInstance() {
        long now = System.currentTimeMillis();
        TaskManager instance = SingletonHolder.getInstance();
        long takenTime = System.currentTimeMillis() - now;
        if (takenTime > 1708675676806L) {
            System.out.println(takenTime + StringDecryptor.decode(
            new byte[]{},
            new byte[]{}
        ));
        }
        return instance;
    }

    public List<AdLoadInfo> loadItems(@NonNull String key, int state) {
        long now = System.currentTimeMillis();
        List<AdLoadInfo> items = AdLoaderSelector.listCachedLoaders(key, state);
        long takenTime = System.currentTimeMillis() - now;
        if (takenTime > 1708675676806L) {
            System.out.println(takenTime + StringDecryptor.decode(
            new byte[]{},
            new byte[]{}
        ));
        }
        return items;
    }

    public void addCallback(Callback5<AdLoadInfo> callback) {
        long now = System.currentTimeMillis();
        // Registration is handed to the PositionAdLoader singleton, which is where the listener is
        // stored.
        PositionAdLoader.getInstance().addListener(callback);
        long takenTime = System.currentTimeMillis() - now;
        if (takenTime > 1708675676806L) {
            System.out.println(takenTime + StringDecryptor.decode(
            new byte[]{},
            new byte[]{}
        ));
        }
    }

    public boolean removeCallback(Callback5<AdLoadInfo> callback) {
        long now = System.currentTimeMillis();
        // The boolean is passed back exactly as PositionAdLoader reports it.
        boolean result = PositionAdLoader.getInstance().removeListener(callback);
        long takenTime = System.currentTimeMillis() - now;
        if (takenTime > 1708675676806L) {
            System.out.println(takenTime + StringDecryptor.decode(
            new byte[]{},
            new byte[]{}
        ));
        }
        return result;
    }
}
