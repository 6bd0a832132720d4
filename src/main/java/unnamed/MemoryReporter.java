/*
 * Builds a text report of the current process's memory use and offers a static helper that
 * detaches an Activity's window from the InputMethodManager. The constructor caches an
 * ActivityManager, a one-element array holding this process's pid, and a reflectively looked-up
 * method that takes an int array. getMemoryReport calls getMemoryInfo, which invokes that cached
 * method with the pid array. It then appends Java heap and native heap figures, with every label
 * coming from StringCipher.decrypt. If any lookup in the constructor throws, the method stays null
 * and getMemoryReport returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryReporter {

    /**
     * Stays null unless the constructor's reflective lookup succeeds; getMemoryInfo checks it
     * before use.
     */
    private Method processMemoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pids = null;

    public MemoryReporter(Context ctx) {
        try {
            activityManager = (ActivityManager) ctx.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};
            // pids must be assigned first, because its runtime class (int[]) is the parameter type
            // used in the method lookup.
            processMemoryInfoMethod = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{})).getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), pids.getClass());
        } catch (Exception e) {
        }
    }

    /**
     * Makes up to four attempts (i goes 1 to 4; the fifth increment ends the loop). It returns
     * early only after the field has been set to null, so an exception or a null
     * InputMethodManager leads to another attempt. A null Activity returns at once.
     */
    public static void fixInputMethodLeak(Activity aty) {
        int i = 0;
        if (aty == null)
            return;
        while (++i != 5) {
            try {
                InputMethodManager inputMethodMgr = (InputMethodManager) aty.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (inputMethodMgr != null) {
                    Method method = InputMethodManager.class.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), IBinder.class);
                    if (method != null)
                        method.invoke(inputMethodMgr, aty.getWindow().getDecorView().getWindowToken());
                    Field field = InputMethodManager.class.getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        field.setAccessible(true);
                        // Clearing the field happens after the invoke, and on the same manager
                        // instance.
                        field.set(inputMethodMgr, null);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Debug.MemoryInfo getMemoryInfo() {
        Debug.MemoryInfo[] mems = null;
        if (processMemoryInfoMethod != null) {
            try {
                // The pid array is wrapped in an Object[] so that invoke passes it as one argument
                // instead of spreading it as varargs; only the first entry, for this process, is
                // returned.
                mems = (Debug.MemoryInfo[]) processMemoryInfoMethod.invoke(activityManager, new Object[]{pids});
                return mems[0];
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String getMemoryReport() {
        String memoryInfo = null;
        Debug.MemoryInfo mi = getMemoryInfo();
        if (mi != null) {
            memoryInfo = StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.dalvikPss + StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.dalvikSharedDirty + StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.dalvikPrivateDirty + StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.nativePss + StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.nativeSharedDirty + StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.nativePrivateDirty + StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.otherPss + StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.otherSharedDirty + StringCipher.decrypt(new byte[]{}, new byte[]{}) + mi.otherPrivateDirty + StringCipher.decrypt(new byte[]{}, new byte[]{});
            final Runtime runtime = Runtime.getRuntime();
            final long totalMemory = runtime.totalMemory();
            final long freeMemory = runtime.freeMemory();
            final long usedMemory = totalMemory - freeMemory;

            // Dividing by 1024 twice gives megabytes as a float, e.g. 8388608 bytes gives 8.0.
            memoryInfo += StringCipher.decrypt(new byte[]{}, new byte[]{}) + totalMemory / 1024.0F / 1024.0F + StringCipher.decrypt(new byte[]{}, new byte[]{});
            memoryInfo += StringCipher.decrypt(new byte[]{}, new byte[]{}) + usedMemory / 1024.0F / 1024.0F + StringCipher.decrypt(new byte[]{}, new byte[]{});
            // Free memory is divided only once, so this figure is in kilobytes, not megabytes.
            memoryInfo += StringCipher.decrypt(new byte[]{}, new byte[]{}) + freeMemory / 1024.0F + StringCipher.decrypt(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides by 1024, giving whole kilobytes, e.g. 2097152 bytes
            // gives 2048.
            final long nativeMax = Debug.getNativeHeapSize() >> 10;
            final long nativeUsed = Debug.getNativeHeapAllocatedSize() >> 10;
            final long nativeFree = Debug.getNativeHeapFreeSize() >> 10;

            memoryInfo += StringCipher.decrypt(new byte[]{}, new byte[]{}) + nativeMax + StringCipher.decrypt(new byte[]{}, new byte[]{}) + nativeUsed + StringCipher.decrypt(new byte[]{}, new byte[]{}) + nativeFree + StringCipher.decrypt(new byte[]{}, new byte[]{});
        }

        return memoryInfo;
    }
}
