/*
 * Replaces the Handler inside a Toast's internal object with a DelegatingHandler that wraps the
 * original one. Both reflected fields are looked up once, when the class loads, and any lookup
 * failure is ignored there. hookToast then hits an exception, prints its stack trace and leaves
 * the toast unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {
    private static Field toastInnerField;
    private static Field handlerField;

    static {
        // 通过反射获取 Toast 类中的内部字段
        try {
            toastInnerField = Toast.class.getDeclaredField(StringFog.decode(new byte[]{}, new byte[]{}));
            toastInnerField.setAccessible(true);

            // 在该字段的类型中获取持有 Handler 的字段
            handlerField = toastInnerField.getType().getDeclaredField(StringFog.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Constructs an empty Toast object.
     *
     * @param context The context to use.
     */
    public ToastHook(Context context) {
        super(context);
    }


    public static void hookToast(Toast toast) {
        try {
            Object toastInner = toastInnerField.get(toast);
            // The original handler is passed to the DelegatingHandler before the field is
            // overwritten, so the wrapper still holds a reference to it.
            Handler originalHandler = (Handler) handlerField.get(toastInner);
            // 设置自定义的 Handler
            handlerField.set(toastInner, new DelegatingHandler(originalHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
