/*
 * Formats and compares dates with SimpleDateFormat instances that are cached per pattern and
 * locale and kept separately for each thread. The formatting methods route through
 * formatDateInLocale or formatTimestamp, while isBeforeTimestamp and isAfterDate parse a fixed
 * string with DEFAULT_PATTERN and compare the result with their argument. All of them get their
 * formatter from obtainFormat, which alone touches the shared HashMap under the class lock. Format
 * failures become an empty string and parse failures become false. Every method prints its elapsed
 * time only when it passes a fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {
    public static final String ALT_PATTERN;
    /**
     * Both patterns are decoded once at class load. DEFAULT_PATTERN is the fallback whenever a
     * caller passes a null or empty pattern.
     */
    public static final String DEFAULT_PATTERN;
    /**
     * The key is the pattern joined with locale.toString(), e.g. "HH:mm" with Locale.US gives
     * "HH:mmen_US", and a null locale appends "null". The map is read and written only inside the
     * synchronized obtainFormat.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache;

    static {
        byte[] bArr = new byte[0];

        byte[] bArr2 = new byte[0];
        ALT_PATTERN = StringDecryptor.decode(bArr, bArr2);

        byte[] bArr3 = new byte[0];

        byte[] bArr4 = new byte[0];
        DEFAULT_PATTERN = StringDecryptor.decode(bArr3, bArr4);
        formatCache = new HashMap();
    }

    /**
     * Returns "" when no formatter can be built for the pattern. It also returns "" when format
     * rejects the argument with IllegalArgumentException, which is swallowed.
     */
    public static String formatDateInLocale(Date date, String str, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so both fall back to
        // DEFAULT_PATTERN.
        if (TextUtils.isEmpty(str)) {
            str = DEFAULT_PATTERN;
        }
        String str2 = "";
        SimpleDateFormat simpleDateFormatObtainFormat = obtainFormat(str, locale);
        if (simpleDateFormatObtainFormat == null) {
            long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

            if (jCurrentTimeMillis > 1708675676950L) {
                System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return "";
        }
        try {
            str2 = simpleDateFormatObtainFormat.format(date);
        } catch (IllegalArgumentException unused) {
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

        if (jCurrentTimeMillis2 > 1708675676950L) {
            System.out.println(jCurrentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str2;
    }

    /**
     * Same as formatDateInLocale, using the default locale as read at call time. An empty or null
     * pattern still falls back to DEFAULT_PATTERN.
     */
    public static String formatDate(Date date, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String strFormatDateInLocale = formatDateInLocale(date, str, Locale.getDefault());
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (jCurrentTimeMillis > 1708675676950L) {
            System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return strFormatDateInLocale;
    }

    /**
     * True only when the instant parsed from a fixed decoded string with DEFAULT_PATTERN is
     * strictly earlier than j, in epoch milliseconds. Equal instants give false, and a
     * ParseException gives false.
     */
    public static boolean isBeforeTimestamp(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        try {
            Date dateParse = obtainFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecryptor.decode(new byte[0], new byte[0]));
            if (dateParse != null && dateParse.getTime() < j) {
                z = true;
            }
        } catch (ParseException unused) {
            long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

            if (jCurrentTimeMillis > 1708675676950L) {
                System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

        if (jCurrentTimeMillis2 > 1708675676950L) {
            System.out.println(jCurrentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Formats with DEFAULT_PATTERN in the default locale by delegating through formatDate.
     */
    public static String formatDateDefault(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        String strFormatDate = formatDate(date, DEFAULT_PATTERN);
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (jCurrentTimeMillis > 1708675676950L) {
            System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return strFormatDate;
    }

    /**
     * Epoch milliseconds are boxed to Long because DateFormat.format(Object) accepts a Number and
     * treats it as milliseconds. For example, j = 0 renders the epoch instant in the default time
     * zone. A null formatter or a rejected argument gives "".
     */
    public static String formatTimestamp(long j, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            str = DEFAULT_PATTERN;
        }
        SimpleDateFormat simpleDateFormatObtainFormat = obtainFormat(str, Locale.getDefault());
        String str2 = "";
        if (simpleDateFormatObtainFormat == null) {
            long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

            if (jCurrentTimeMillis > 1708675676950L) {
                System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return "";
        }
        try {
            str2 = simpleDateFormatObtainFormat.format(Long.valueOf(j));
        } catch (IllegalArgumentException unused) {
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

        if (jCurrentTimeMillis2 > 1708675676950L) {
            System.out.println(jCurrentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return str2;
    }

    /**
     * Synchronized on the class so cache reads and writes never overlap. Returns null when
     * SimpleDateFormat rejects the pattern, because createFormat swallows that exception.
     */
    private static synchronized SimpleDateFormat obtainFormat(final String str, final Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(str + locale);
        // On a miss a new ThreadLocal is built. Its initialValue runs lazily, once per thread, on
        // that thread's first get().
        if (threadLocal == null) {
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                public SimpleDateFormat createFormat() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        // A null locale falls back to Locale.getDefault(). An invalid pattern
                        // throws here, and the catch leaves the result null.
                        simpleDateFormat = locale == null ? new SimpleDateFormat(str, Locale.getDefault()) : new SimpleDateFormat(str, locale);
                    } catch (Exception unused) {
                    }
                    long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis2;

                    if (jCurrentTimeMillis > 1708675676949L) {
                        System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
                    }
                    return simpleDateFormat;
                }

                @Override // java.lang.ThreadLocal
                public SimpleDateFormat initialValue() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormatCreateFormat = createFormat();
                    long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis2;

                    if (jCurrentTimeMillis > 1708675676949L) {
                        System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
                    }
                    return simpleDateFormatCreateFormat;
                }
            };
            // This get() builds the calling thread's formatter, and the ThreadLocal is cached only
            // if that succeeded. A bad pattern is therefore never stored and is rebuilt, failing
            // again, on every call.
            if (threadLocal.get() != null) {
                formatCache.put(str + locale, threadLocal);
            }
        }
        // On a cache hit from a thread that has not used this key yet, this get() runs
        // initialValue for that thread. On the miss path it returns the value already built above.
        SimpleDateFormat simpleDateFormat = threadLocal.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

        if (jCurrentTimeMillis2 > 1708675676949L) {
            System.out.println(jCurrentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return simpleDateFormat;
    }

    /**
     * True when date is strictly after the instant parsed from a fixed decoded string. An equal
     * instant gives false, and a ParseException also gives false.
     */
    public static boolean isAfterDate(Date date) {
        boolean zAfter;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            zAfter = date.after(obtainFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecryptor.decode(new byte[0], new byte[0])));
        } catch (ParseException unused) {
            long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

            if (jCurrentTimeMillis > 1708675676950L) {
                System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

        if (jCurrentTimeMillis2 > 1708675676950L) {
            System.out.println(jCurrentTimeMillis2 + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return zAfter;
    }

    /**
     * Formats with DEFAULT_PATTERN and an explicit locale. A null locale is cached under "null"
     * but formatted in the default locale.
     */
    public static String formatDateWithLocale(Date date, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        String strFormatDateInLocale = formatDateInLocale(date, DEFAULT_PATTERN, locale);
        long jCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (jCurrentTimeMillis > 1708675676950L) {
            System.out.println(jCurrentTimeMillis + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        return strFormatDateInLocale;
    }
}
