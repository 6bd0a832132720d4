/*
 * Two-phase registry of ApplicationHolder services kept in static maps for the whole process.
 * register records a class under a string key. init instantiates each recorded class through its
 * no-argument constructor, gives it the Application and stores it under the same key. get looks up
 * an instance by the canonical name of the class passed in. Registration must therefore happen
 * before init, and a key must equal that canonical name for get to find it.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {

    private static final Map<String, Class<?>> serviceClasses = new HashMap<>();
    private static final Map<String, ApplicationHolder> serviceInstances = new HashMap<>();

    /**
     * 注册Service
     * @param key 服务key
     * @param aClass 类
     */
    public static void register(String key, Class<?> aClass) {
        long currentTime = System.currentTimeMillis();
        // A repeated key replaces the earlier class.
        serviceClasses.put(key, aClass);
        long used = System.currentTimeMillis() - currentTime;
        // Each method measures its own run time and prints it only when the elapsed time exceeds
        // this large constant.
        if (used > 1708675677494L) {
            System.out.println(used + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化Service
     * @param application 应用上下文
     */
    public static void init(Application application) {
        long currentTime = System.currentTimeMillis();
        // Once any instance exists, later calls return at once. A class registered after a
        // successful init is never instantiated, and get returns null for it. If every earlier
        // attempt failed, the map is still empty and the next call tries again.
        if (!serviceInstances.isEmpty()) {
            long used = System.currentTimeMillis() - currentTime;
            if (used > 1708675677494L) {
                System.out.println(used + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ApplicationHolder holder;
        for (Map.Entry<String, Class<?>> classEntry : serviceClasses.entrySet()) {
            String key = classEntry.getKey();
            Class<?> aClass = classEntry.getValue();
            holder = null;
            try {
                // Needs an accessible no-argument constructor. A failing constructor, or a class
                // that is not an ApplicationHolder (ClassCastException), is caught and logged, and
                // its key is skipped.
                holder = (ApplicationHolder) aClass.newInstance();
            } catch (Exception e) {
                LogUtil3.warn(null, StringDecryptor.decode(new byte[]{}, new byte[]{}) + aClass
                        + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            if (holder != null) {
                holder.setApplication(application);
                serviceInstances.put(key, holder);
            }
        }

        long used = System.currentTimeMillis() - currentTime;
        if (used > 1708675677494L) {
            System.out.println(used + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取服务
     * @param rClass Class
     * @param <T> ApplicationHolder类型
     * @return 服务实例
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ApplicationHolder> T get(Class<T> rClass) {
        long currentTime = System.currentTimeMillis();
        // Returns null when nothing is stored under that name, including classes without a
        // canonical name. The cast to T is unchecked, so a holder stored under the name of a
        // different class fails with ClassCastException at the caller.
        ApplicationHolder instance = serviceInstances.get(rClass.getCanonicalName());

        long used = System.currentTimeMillis() - currentTime;
        if (used > 1708675677494L) {
            System.out.println(used + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return (T) instance;
    }
}
