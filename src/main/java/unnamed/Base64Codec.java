/*
 * Converts strings to and from an encoded text form. encodeString turns text into bytes using a
 * charset named by StringDecryptor.decode, passes them through encrypt (which delegates to
 * ByteCipher2), and wraps the result in Base64. decodeString runs the same steps in reverse with
 * the same charset name. main decodes a string from StringDecryptor and prints what decodeString
 * makes of it. Every method times itself and prints the elapsed time, joined to another decoded
 * string, only when it exceeds a fixed threshold. No state is kept between calls.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
   public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        // This value must be Base64 text produced by encodeString, since decodeString strips the
        // Base64 layer and then the cipher.
        String encoded = StringDecryptor.decode(new byte[]{},
                new byte[]{});
        String decodedString = decodeString(encoded);
        System.out.println(decodedString);
        long elapsedTime = System.currentTimeMillis() - startTime;
         // Report the elapsed time only when it passes the fixed limit
         boolean limitExceeded = elapsedTime > 1708675677238L;
         if (limitExceeded) {
             System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }
   }

    public static String encodeString(String data) {
        long startTime = System.currentTimeMillis();
        String encodedString = "";
        try {
            // The DEFAULT flag splits the Base64 output into lines and ends it with a newline.
            // decodeString uses the same flag, which accepts those breaks, so the two methods stay
            // compatible.
            encodedString = android.util.Base64.encodeToString(encrypt(data.getBytes(StringDecryptor.decode(new byte[]{},
                            new byte[]{}))), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsedTime = System.currentTimeMillis() - startTime;
            boolean limitExceeded = elapsedTime > 1708675677238L;
            if (limitExceeded) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
         }
        long elapsedTime = System.currentTimeMillis() - startTime;
         boolean limitExceeded = elapsedTime > 1708675677238L;
         if (limitExceeded) {
             System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }
        return encodedString;
    }

    public static String decodeString(String data) {
        long startTime = System.currentTimeMillis();
        String decodedString = null;
        try {
            // Base64 decoding comes first, then decryption, then charset decoding, which is the
            // exact reverse of the order in encodeString.
            decodedString = new String(decrypt(android.util.Base64.decode(data, android.util.Base64.DEFAULT)), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsedTime = System.currentTimeMillis() - startTime;
            boolean limitExceeded = elapsedTime > 1708675677238L;
            if (limitExceeded) {
                System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
         }
        long elapsedTime = System.currentTimeMillis() - startTime;
         boolean limitExceeded = elapsedTime > 1708675677238L;
         if (limitExceeded) {
             System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }
        return decodedString;
    }



    public static byte[] encrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        // The value 1 is passed to ByteCipher2 unchanged. decrypt passes no matching argument to
        // ByteCipher2.decrypt.
        byte[] encryptedData =  ByteCipher2.encrypt(data, 1);
        long elapsedTime = System.currentTimeMillis() - startTime;
         boolean limitExceeded = elapsedTime > 1708675677238L;
         if (limitExceeded) {
             System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }
        return encryptedData;
    }

    public static byte[] decrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] decryptedData = ByteCipher2.decrypt(data);
        long elapsedTime = System.currentTimeMillis() - startTime;
         boolean limitExceeded = elapsedTime > 1708675677238L;
         if (limitExceeded) {
             System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
         }
        return decryptedData;
    }

}
