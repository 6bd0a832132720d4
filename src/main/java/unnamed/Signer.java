/*
 * Adds two fields to a JSON object: an encrypted user agent and an upper-case hex HMAC. The HMAC
 * is computed over three values read from the same object and keyed by the app name from
 * SdkConfig2. sign gets the encrypted user agent through a volatile cache, builds the message with
 * buildSignString and signs it with hmacHex. It writes both fields only when both are non-empty;
 * otherwise the object is left as it was. Failures in the encrypt, decrypt and MAC steps are
 * printed and become a missing value instead of an exception.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class Signer {

    /**
     * Volatile, so the unlocked read in getHashedUserAgent sees a value fully written by another
     * thread.
     */
    private static volatile String cachedHashedUserAgent;

    /**
     * The field keys, MAC algorithm and charset name are decoded once, when the class is
     * initialised.
     */
    private static final String KEY_UA = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SIGN = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String MAC_ALGORITHM = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String CHARSET = StringDecryptor.decode(new byte[]{}, new byte[]{});

    private static String getHashedUserAgent() {
        long traceStart = System.currentTimeMillis();
        // Once a value is cached, the lock is skipped. A null result is not cached, so the next
        // call tries again. A null result comes from an empty user agent or an encrypt failure.
        if (cachedHashedUserAgent == null) {
            try {
                synchronized (Signer.class) {
                    String userAgent = fetchUserAgent();
                    try {
                        cachedHashedUserAgent = !TextUtils.isEmpty(userAgent) ? HashUtil.encrypt(userAgent) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                long traceElapsed = System.currentTimeMillis() - traceStart;
                if (traceElapsed > 1708675677484L) {
                    System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        String result = cachedHashedUserAgent;
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677484L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void sign(JSONObject jsonObject) {
        long traceStart = System.currentTimeMillis();
        String ua = getHashedUserAgent();
        // The signature is computed even when the user agent is missing. The check below then
        // discards it.
        String sign = computeSignature(jsonObject);
        // Both values are required, so the object never carries only one of the two fields.
        if (!TextUtils.isEmpty(ua) && !TextUtils.isEmpty(sign)) {
            try {
                jsonObject.put(KEY_UA, ua);
                jsonObject.put(KEY_SIGN, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677484L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String fetchAppName() {
        long traceStart = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String result = sdkConfig.getAppName();
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677484L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String hmacHex(String secret, String message) throws Exception {
        long traceStart = System.currentTimeMillis();
        // The app name is the HMAC key, encoded with the same charset as the message.
        SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(CHARSET), MAC_ALGORITHM);
        Mac mac = Mac.getInstance(MAC_ALGORITHM);
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(message.getBytes(CHARSET));
        StringBuilder sb = new StringBuilder();
        byte[] bytes = rawHmac;
        int length = rawHmac.length;

        for (int i = 0; i < length; ++i) {
            byte b = bytes[i];
            // The mask and OR give (b & 0xFF) | 0x100, which always yields three hex digits.
            // Taking characters 1 to 3 keeps a leading zero. For example, 0x0A gives "10a" and
            // then "0a", and -1 gives "1ff" and then "ff".
            sb.append(Integer.toHexString(255 & b | 0x100).substring(1, 3));
        }
        // Upper-casing turns "0a" into "0A".
        String result = sb.toString().toUpperCase();
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677484L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String computeSignature(JSONObject jsonObject) {
        long traceStart = System.currentTimeMillis();
        String appName = fetchAppName();
        // Without an app name there is no key, so the result is null and sign adds nothing.
        if (TextUtils.isEmpty(appName)) {
            long traceElapsed = System.currentTimeMillis() - traceStart;
            if (traceElapsed > 1708675677484L) {
                System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String signString = buildSignString(jsonObject);
            String signature = null;

            try {
                // A MAC failure is printed and leaves the signature null.
                signature = hmacHex(appName, signString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long traceElapsed = System.currentTimeMillis() - traceStart;
            if (traceElapsed > 1708675677484L) {
                System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return signature;
        }

    }

    private static String buildSignString(JSONObject jsonObject) {
        long traceStart = System.currentTimeMillis();
        String ip = jsonObject.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // The second field is read only when the first field is empty and the second key is
        // present. If HashUtil.decrypt throws, ip keeps the undecrypted text.
        if (TextUtils.isEmpty(ip) && jsonObject.has(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            ip = jsonObject.optString(StringDecryptor.decode(new byte[]{}, new byte[]{}));

            try {
                ip = HashUtil.decrypt(ip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder message = new StringBuilder();
        // Missing fields still produce a message, because optString returns "" and optLong returns
        // 0. An object lacking all three keys is therefore signed over the separators with empty
        // text and 0.
        message.append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(jsonObject.optString(StringDecryptor.decode(new byte[]{}, new byte[]{})))
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(ip)
                .append(StringDecryptor.decode(new byte[]{}, new byte[]{}))
                .append(jsonObject.optLong(StringDecryptor.decode(new byte[]{}, new byte[]{})));
        String result = message.toString();
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677484L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String fetchUserAgent() {
        long traceStart = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ServiceRegistry.get(SdkConfig2.class);
        String result = sdkConfig.getUserAgent();
        long traceElapsed = System.currentTimeMillis() - traceStart;
        if (traceElapsed > 1708675677484L) {
            System.out.println(traceElapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
