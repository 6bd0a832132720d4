/*
 * Decrypts RSA data that was encrypted in chunks. The key string is Base64-decoded into a PKCS#8
 * private key and the data is Base64-decoded. The data then goes through a PKCS#1 cipher one
 * modulus-sized block at a time, and the joined plain bytes are read as UTF-8.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA side of the transport codec: decrypts Base64 data with a Base64 PKCS#8 private key, block by block. */
public final class ConvertR {

    private ConvertR() {
    }

    public static String decryptByPrivate(String data, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] input = Base64.decode(data, Base64.NO_WRAP);
            // Each ciphertext block is as long as the modulus: a 2048-bit key gives 256-byte
            // blocks, so 512 input bytes take two doFinal calls.
            int block = ((RSAKey) key).getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < input.length; off += block) {
                // Math.min trims the last block when the input length is not a multiple of the
                // block size.
                out.write(cipher.doFinal(input, off, Math.min(block, input.length - off)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure returns null instead of throwing, so callers must check the result for
            // null.
            return null;
        }
    }
}
