/*
 * Reaches into an SDK only through reflection, taking the class and method names from
 * StringDecryptor.decode. Each public method resolves a class with Class.forName, looks up a
 * declared method, makes it accessible and invokes it. Any exception is caught, its stack trace
 * printed, and a fallback returned: null, -1 or nothing. getVersionCode and getStringInfo share
 * callStringMethod, which takes an instance from a static no-argument method and calls a (String,
 * String) method on it. Every method also measures its own elapsed time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class SdkReflector {
    /**
     * Invokes a static no-argument method expected to return LogConfigE[]; a lookup failure or a
     * return of another type, whose cast would throw, gives null.
     */
    public static LogConfigE[] getLogConfigs() {
        long insVal = System.currentTimeMillis();
        LogConfigE[] configs;

        try {
            Class<?> clazz =
                Class.forName(StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
            final Method method = clazz.getDeclaredMethod(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
            // setAccessible lets the call work even if the target method is not public.
            method.setAccessible(true);

            // A null receiver is used because the target method is static.
            configs = (LogConfigE[]) method.invoke((Object) null,
                new Object[]{});

        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - insVal;
            if (elapsed > 1708675676835L) {
                System.out.println(elapsed +
                    StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - insVal;
        if (elapsed > 1708675676835L) {
            System.out.println(elapsed +
                StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
        }
        return configs;
    }

    /**
     * Parses the string from callStringMethod as an int: "57" gives 57, while null, a failed
     * lookup or a non-numeric string falls through to -1.
     */
    public static int getVersionCode() {
        long insVal = System.currentTimeMillis();

        try {
            final String value = callStringMethod(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}),
                StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
            if (value != null) {
                final int versionCode = Integer.parseInt(value);
                long elapsed = System.currentTimeMillis() - insVal;
                if (elapsed > 1708675676835L) {
                    System.out.println(elapsed +
                        StringDecryptor.decode(new byte[]{},
                            new byte[]{}));
                }

                return versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - insVal;
        if (elapsed > 1708675676835L) {
            System.out.println(elapsed +
                StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
        }
        return -1;
    }

    /**
     * Obtains an instance from a static no-argument method and then calls its one-argument
     * Application method; failures are only logged, so callers cannot tell whether initialisation
     * ran.
     */
    public static void initSdk(final Application application) {
        long insVal = System.currentTimeMillis();


        try {
            final Class<?> clazz = Class.forName(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));

            final Method instanceMethod = clazz.getDeclaredMethod(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
            instanceMethod.setAccessible(true);
            // The returned object becomes the receiver of the init call below.
            final Object instance = instanceMethod.invoke((Object) null, new Object[]{});
            final Method initMethod = clazz.getDeclaredMethod(StringDecryptor.decode(new byte[]{},
                new byte[]{}),
                new Class[]{Application.class});
            initMethod.setAccessible(true);
            initMethod.invoke(instance, new Object[]{application});


        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - insVal;
        if (elapsed > 1708675676835L) {
            System.out.println(elapsed +
                StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Passes key and defaultValue through unchanged; null is returned when any reflective step
     * fails, so callers cannot tell failure apart from a method that itself returned null.
     */
    private static String callStringMethod(final String key,
                                           final String defaultValue) {
        long insVal = System.currentTimeMillis();

        try {
            final Class<?> clazz = Class.forName(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
            // No setAccessible is applied to this static instance method, so a non-accessible one
            // throws here and the method returns null.
            final Object instance = clazz.getDeclaredMethod(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}))
                .invoke((Object) null, new Object[]{});
            final Method method = clazz.getDeclaredMethod(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}),
                new Class[]{String.class, String.class});
            method.setAccessible(true);
            final String result = (String) method.invoke(instance,
                new Object[]{key, defaultValue});
            long elapsed = System.currentTimeMillis() - insVal;
            if (elapsed > 1708675676835L) {
                System.out.println(elapsed +
                    StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - insVal;
        if (elapsed > 1708675676835L) {
            System.out.println(elapsed +
                StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
        }

        return null;
    }

    /**
     * Builds a new object with the Activity constructor on each call, then invokes a no-argument
     * method on it; nothing is kept between calls.
     */
    public static void openPage(final Activity activity) {
        long insVal = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
            Object instance = clazz.getDeclaredConstructor(new Class[]{Activity.class})
                .newInstance(new Object[]{activity});
            Method method = clazz.getDeclaredMethod(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - insVal;
        if (elapsed > 1708675676835L) {
            System.out.println(elapsed +
                StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The default is null, so a missing value and a failed reflective call both return null.
     */
    public static String getStringInfo() {
        long insVal = System.currentTimeMillis();
        final String value = callStringMethod(StringDecryptor.decode(
            new byte[]{},
            new byte[]{}), (String) null);
        long elapsed = System.currentTimeMillis() - insVal;
        if (elapsed > 1708675676835L) {
            System.out.println(elapsed +
                StringDecryptor.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }
}
