/*
 * Static wrappers that return an empty string for null or empty input and otherwise pass the value
 * to Convert.aEn1 or Convert.aDe1. Any exception from those calls reaches the caller unchanged.
 * Signer relies on both methods. Each method prints its elapsed time only above a fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class HashUtil {

    public static String encrypt(String v) throws Exception{
        long traceStart = System.currentTimeMillis();
        // TextUtils.isEmpty covers null and a zero-length string. Both skip Convert.
        if (TextUtils.isEmpty(v)) {
            long traceElapsed = System.currentTimeMillis() - traceStart;
            if (traceElapsed > 1708675677510L) {
                System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Exceptions thrown by Convert.aEn1 are not caught here. Signer catches them and prints
        // them.
        String hashResult = Convert.aEn1(v);
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677510L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return hashResult;
    }

    public static String decrypt(String v)throws Exception{
        long traceStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(v)) {
            long traceElapsed = System.currentTimeMillis() - traceStart;
            if (traceElapsed > 1708675677510L) {
                System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Signer falls back to the undecoded value when this throws.
        String hashResult = Convert.aDe1(v);
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677510L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return hashResult;
    }
}
