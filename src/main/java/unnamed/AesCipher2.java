/*
 * A shared helper that encrypts a string to Base64 text and decrypts Base64 text back to a UTF-8
 * string. The caller supplies the cipher transformation, the key algorithm, the key and the IV.
 * Null or empty input returns an empty string in both directions without touching the key. encrypt
 * lets cipher exceptions propagate. decrypt catches them, reports the message and input through
 * SdkConfig2.setUserProfile when one is registered, and returns null. Each method prints its
 * elapsed time only when it exceeds a fixed limit.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AES 加密工具
 */
public class AesCipher2 {

    /**
     * Created lazily by getInstance. The class has no other state, so every caller gets the same
     * behaviour.
     */
    private static AesCipher2 instance;

    private AesCipher2() {

    }
    public static AesCipher2 getInstance() {
        long traceStart = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher2();
        }
        AesCipher2 result = instance;
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677509L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加密
     *
     * @param input            需要加密的内容
     * @param key              加密密码
     * @param iv               初始向量
     * @param cipherAlg        加密算法/模式
     * @param encoderAlgorithm 密钥算法
     * @return 加密后并经 Base64 编码的内容
     * @throws Exception
     */
    public String encrypt(String input, String key, String iv, String cipherAlg, String encoderAlgorithm) throws Exception {
        long traceStart = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and a zero-length string, so key and iv are
        // never read in that case.
        if (android.text.TextUtils.isEmpty(input)) {
            long traceElapsed = System.currentTimeMillis() - traceStart;
            if (traceElapsed > 1708675677509L) {
                System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(cipherAlg);
        // Key and IV bytes are used as-is with the default charset, so their lengths must suit the
        // algorithm. For example, AES needs a 16-, 24- or 32-byte key, and CBC needs a 16-byte IV,
        // or init throws.
        byte[] raw = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, encoderAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        String finalCharset = StandardCharsets.UTF_8.name();
        // With a transformation such as AES/CBC/PKCS5Padding, a 5-byte UTF-8 input pads to 16
        // cipher bytes.
        byte[] encrypted = cipher.doFinal(input.getBytes(finalCharset));
        // NO_WRAP keeps the Base64 on one line. For example, 16 cipher bytes give 24 characters.
        String result = new String(Base64.encode(encrypted, Base64.NO_WRAP), finalCharset).trim();
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677509L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /***
     * 解密
     *
     * @param input            需要解密的内容
     * @param key              加密密码
     * @param iv               初始向量
     * @param cipherAlg        加密算法/模式
     * @param encoderAlgorithm 密钥算法
     * @return 解密后的内容，失败时为 null
     * @throws Exception
     */
    public String decrypt(String input, String key, String iv, String cipherAlg, String encoderAlgorithm) throws Exception {
        long traceStart = System.currentTimeMillis();
        if (android.text.TextUtils.isEmpty(input)) {
            long traceElapsed = System.currentTimeMillis() - traceStart;
            if (traceElapsed > 1708675677509L) {
                System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = null;
        try {
            // The key bytes use a charset named by a decoded string. An unsupported name throws
            // here and is handled by the catch below.
            byte[] raw = key.getBytes(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, encoderAlgorithm);
            Cipher cipher = Cipher.getInstance(cipherAlg);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Base64.DEFAULT tolerates line breaks, so it also accepts the NO_WRAP output that
            // encrypt produces.
            byte[] encrypted = Base64.decode(input, Base64.DEFAULT);//先用base64解码
            // A wrong key, IV or padding throws here and ends in the catch, which returns null.
            byte[] original = cipher.doFinal(encrypted);
            result = new String(original, StandardCharsets.UTF_8.name());

        }catch (Exception e){
            // The failure is recorded only when an SdkConfig2 is registered. The exception message
            // and the raw input go under two keys.
            SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
            if (sdkConfig != null) {
                try {
                    JSONObject userProfile = new JSONObject();
                    String msg = e.getMessage();
                    userProfile.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), msg);
                    userProfile.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), input);
                    sdkConfig.setUserProfile(userProfile);
                } catch (JSONException ignored) {
                }
            }
            long traceElapsed = System.currentTimeMillis() - traceStart;
            if (traceElapsed > 1708675677509L) {
                System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // Callers can tell the cases apart: null means decryption failed, and an empty string
            // means the input was empty.
            return null;
        }
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677509L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
