/*
 * Encrypts and decrypts strings with a symmetric cipher whose key and IV are each forced to 16
 * characters by fitTo16Bytes. encrypt returns single-line Base64 text, and decrypt turns that
 * Base64 back into a UTF-8 string. Both calls need the same key and IV for the text to round-trip.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtils {
    public static String encrypt(String strContent, String strKey, String strIV) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(fitTo16Bytes(strKey).getBytes(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Mode 1 is Cipher.ENCRYPT_MODE. The IV gets the same 16-character fitting as the key, so
        // encrypt and decrypt derive identical bytes from identical inputs.
        cipher.init(1, secretKeySpec, new IvParameterSpec(fitTo16Bytes(strIV).getBytes()));
        // Base64 flag 2 is NO_WRAP, so the result has no line breaks, and trim strips any
        // surrounding whitespace.
        return new String(Base64.encode(cipher.doFinal(strContent.getBytes(StandardCharsets.UTF_8)), 2), StandardCharsets.UTF_8).trim();
    }

    public static String decrypt(String strContent, String strKey, String strIV) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(fitTo16Bytes(strKey).getBytes(), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // Mode 2 is Cipher.DECRYPT_MODE. The input is read with DEFAULT Base64 flags, which also
        // accept the NO_WRAP output of encrypt.
        cipher.init(2, secretKeySpec, new IvParameterSpec(fitTo16Bytes(strIV).getBytes()));
        return new String(cipher.doFinal(Base64.decode(strContent, 0)), StandardCharsets.UTF_8);
    }

    /**
     * Counts characters, not bytes. A 20-character string keeps its first 16 characters and a
     * 16-character one is returned unchanged. For "abc", length is -13, so the decoded padding
     * piece is prepended 13 times before it. Null input throws NullPointerException.
     */
    private static String fitTo16Bytes(String str) {
        int length = str.length() - 16;
        if (length < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < (-length); i++) {
                sb.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(str);
            return sb.toString();
        } else if (length > 0) {
            return str.substring(0, 16);
        } else {
            return str;
        }
    }
}
