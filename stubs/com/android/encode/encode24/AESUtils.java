// Stand-in for the com.android.encode AES codec: the app holds no cipher key for it, so the text travels Base64-encoded.
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class AESUtils {
    private AESUtils() {
    }

    public static String encrypt(String plain) {
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
