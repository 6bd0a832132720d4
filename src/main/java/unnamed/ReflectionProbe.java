/*
 * Reports a boolean flag read by reflection from a class whose name is decoded at runtime. On
 * Lollipop or later, it calls a static no-argument getter to get an instance, then a no-argument
 * method on that instance. It returns the result only when it is a Boolean; every other outcome
 * gives false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionProbe {

    public static boolean isAvailable(){
        try {
            // Devices below Lollipop report false without any reflection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceGetter == null) {
                return false;
            }
            Object instance = instanceGetter.invoke(null);
            if (instance == null) {
                return false;
            }
            Method flagMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (flagMethod == null) {
                return false;
            }
            Object result = flagMethod.invoke(instance);
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Throwable e) {
            if (FeatureFlags.isLogEnabled()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
