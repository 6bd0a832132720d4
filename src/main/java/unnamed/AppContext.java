/*
 * Keeps the Application passed to init so any code can later get its application Context;
 * getContext throws IllegalStateException until init has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * @Description AppContext上下文管理
 */
public class AppContext {

    private static Application application;

    /**
     * 初始化AppContext
     *
     * @param app Application
     */
    public static void init(Application app) {
        // A second call to init replaces the stored Application.
        application = app;

        ((StoragePaths.Storage) null).updateStorageRoot(app);
    }

    /**
     * 获取ApplicationContext
     *
     * @return Context
     */
    public static Context getContext() {
        // Guards against calls made before init.
        if (application == null) {
            // 未初始化时抛出异常
            throw new IllegalStateException(StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return application.getApplicationContext();
    }
}
