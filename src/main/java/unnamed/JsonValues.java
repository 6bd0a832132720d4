/*
 * Lenient converters for loosely typed JSON values. Each to* method accepts its exact boxed type,
 * any other Number, or a parsable String, and returns null instead of throwing on anything else.
 * The two error builders throw in every branch. Their JSONException return type only lets callers
 * write throw at the call site. checkDouble rejects values that JSON numbers cannot hold.
 */
package unnamed;

import org.json.JSONException;

public class JsonValues {

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                // Double.valueOf trims whitespace and accepts forms like "1e3". A string that does
                // not parse is swallowed and falls through to null.
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Converts only a Boolean, or a String equal to one of two fixed words ignoring case. Any
     * other string, a number such as 1, and null all return null.
     */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String stringValue = (String) value;
            if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(stringValue)) {
                return true;
            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(stringValue)) {
                return false;
            }
        }
        return null;
    }

    public static JSONException typeMismatch(Object indexOrName, Object actual, String requiredType)
            throws JSONException {
        // A null actual value gives a message built from indexOrName only. Otherwise the message
        // adds the value, its runtime class name and requiredType.
        if (actual == null) {
            throw new JSONException(StringDecryptor.decode(new byte[]{}, new byte[]{}) + indexOrName + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecryptor.decode(new byte[]{}, new byte[]{}) + actual + StringDecryptor.decode(new byte[]{}, new byte[]{}) + indexOrName + StringDecryptor.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + requiredType);
    }

    public static double checkDouble(double d) throws JSONException {
        // NaN and both infinities throw. Any finite d is returned unchanged, so the call can wrap
        // an expression inline.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecryptor.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                // Strings go through parseDouble and then a cast, so "3.9" gives 3, "1e3" gives
                // 1000, "NaN" gives 0, and values beyond the long range clamp to Long.MAX_VALUE or
                // MIN_VALUE.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Non-strings are converted with String.valueOf. Only null maps to null.
     */
    public static String toStringOrNull(Object value) {
        String result = null;
        if (value instanceof String) {
            result = (String) value;
        } else if (value != null) {
            result = String.valueOf(value);
        }
        return result;
    }

    public static JSONException throwTypeError(Object value, String name) throws JSONException {
        // A null value throws a fixed message. Otherwise the message names the value, its class
        // and the expected type name.
        if (value == null) {
            throw new JSONException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecryptor.decode(new byte[]{}, new byte[]{}) + value + StringDecryptor.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + name);
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            // Other Number types go through intValue, so a Double 2.7 becomes 2, and a Long keeps
            // only its low 32 bits.
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // For strings, the cast from double clamps at the int range, so "3e10" gives
                // Integer.MAX_VALUE.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }
}
