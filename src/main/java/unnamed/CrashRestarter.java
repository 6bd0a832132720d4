/*
 * Wraps the process-wide uncaught-exception handler so a crash first asks ProcessPhoenix to
 * restart the application, then passes the exception to the handler captured when this object was
 * built; restore puts that captured handler back.
 */
package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

public class CrashRestarter {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Thread.UncaughtExceptionHandler restartHandler;

    public CrashRestarter() {
      defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      restartHandler = (t, e) -> {
            //崩溃后重启应用，再交给原来的处理器
          ProcessPhoenix.triggerRebirth(DeviceAppUtils.getApplication());
          defaultHandler.uncaughtException(t, e);
      };
    }

    public void install() {
        //设置全局的异常类为我们应用程序自定义的类
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);
    }

    public void restore() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }
}
