/*
 * On API level 26 only, asks a reflective ActivityInfo check, fed with the activity's styled
 * attributes, whether the activity needs the fix. If it does, reflection resets the activity's
 * ActivityInfo screenOrientation to unspecified. Any reflection failure is printed and treated as
 * a negative result, so the orientation is left unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {

    // Reads a style attribute array of the activity and asks a static ActivityInfo check whether the fix applies
    private static boolean needsOrientationFix(Activity activity) {
        boolean result = false;
        try {
            // A missing class or field, or a failed lookup, throws into the catch below, and
            // result stays false.
            Class<?> styleableClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field styleableField = styleableClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] styleable = (int[]) styleableField.get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(styleable);

            Method checkMethod = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            checkMethod.setAccessible(true);
            Object value = checkMethod.invoke(null, typedArray);
            // The invoked result is unboxed to boolean; a non-Boolean value throws
            // ClassCastException, which is caught and leaves the result false.
            result = (boolean) value;
            checkMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void fixOrientation(Activity activity) {
        // The && short-circuits, so the reflective check runs only on API level 26.
        if (Build.VERSION.SDK_INT == 26 && needsOrientationFix(activity)) {
            setUnspecifiedOrientation(activity);
        }
    }

    private static boolean setUnspecifiedOrientation(Activity activity) {
        try {
            // Reads a private ActivityInfo field of Activity and sets screenOrientation to
            // SCREEN_ORIENTATION_UNSPECIFIED. Returns true on success and false on any exception.
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
