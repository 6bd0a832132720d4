/*
 * Reads a named field from an object by reflection and returns its value, or null when the class
 * is null or the lookup or read fails in any way.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldReader {

    public static Object readField(Object obj, Class<?> cls, String str) {
        long nanoTime = System.currentTimeMillis();
        // A null class skips the lookup entirely and yields null.
        if (cls == null) {
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1708675677158L) {
                System.out.println(nanoTime2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object obj2;
        try {
            // getDeclaredField finds only fields declared on cls itself, not inherited ones, so
            // callers must pass the declaring class.
            Field declaredField = cls.getDeclaredField(str);
            // Makes private and protected fields readable.
            declaredField.setAccessible(true);
            obj2 = declaredField.get(obj);
        } catch (Throwable unused) {
            long nanoTime4 = System.currentTimeMillis() - nanoTime;
            if (nanoTime4 > 1708675677158L) {
                System.out.println(nanoTime4 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long nanoTime3 = System.currentTimeMillis() - nanoTime;
        if (nanoTime3 > 1708675677158L) {
            System.out.println(nanoTime3 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return obj2;
    }
}
