/*
 * Hashes a string's bytes with MessageDigest and writes the digest as two hex digits per byte.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Utils {
    /**
     * Encodes with the platform default charset; any exception prints its stack trace and returns
     * "".
     */
    public static String md5(String str,boolean toUpper) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md5 = toHex(md.digest(str.getBytes()), toUpper);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return md5;
    }

    public static String md5Upper(String str){
        return md5(str, true);
    }

    /**
     * 字节数组转十六进制字符串
     */
    public static String toHex(byte[] bytes, boolean toUpper) {
        StringBuffer stsb = new StringBuffer();
        // Each signed byte maps to 0..255 (-1 becomes 255, written "ff"), and values under 16 get
        // a leading "0" (10 becomes "0a"), so the output is always twice the byte count.
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i];
            if (value < 0) {
                value = 256 + value;
            }

            if (value < 16) {
                stsb.append("0");
            }
            stsb.append(Integer.toHexString(value));
        }
        if (toUpper) {
            return stsb.toString().toUpperCase();
        } else {
            return stsb.toString().toLowerCase();
        }
    }
}
