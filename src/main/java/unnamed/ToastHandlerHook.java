/*
 * Replaces the Handler inside a Toast with a SafeHandler wrapper, using two reflected fields
 * looked up once at class load: a field of Toast, and a Handler field on that field's type.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {
    private static Field toastField;
    private static Field handlerField;

    static {
        // If either lookup fails, that field stays null, so each later hookHandler call throws
        // inside its try block and leaves the toast unchanged.
        try {
            toastField = Toast.class.getDeclaredField(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            toastField.setAccessible(true);

            handlerField = toastField.getType().getDeclaredField(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // 反射失败时忽略，字段保持为空
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        try {
            // The original Handler is read from the inner object and wrapped, and the wrapper is
            // written back into the same field.
            Object fieldValue = toastField.get(toast);
            Handler handler = (Handler) handlerField.get(fieldValue);
            // 用包装后的 Handler 替换原有 Handler
            handlerField.set(fieldValue, new SafeHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 计算耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677508L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
