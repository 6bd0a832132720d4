/*
 * Bundles the codecs the backend calls use as stateless static helpers. encrypt gzips UTF-8 text
 * and Base64-encodes it on one line, and decrypt undoes the same two steps in reverse. encode
 * gives an MD5 hex digest, which sign applies to a JSONObject's text, while aEn1 and aDe1 run
 * AES-CBC with a constant key. The only shared value is that key, so calls may come in any order.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The transport codec of the backend calls: bodies travel gzip-compressed and Base64-encoded,
 * digests are MD5 hex, and small local values are AES-encrypted.
 */
public final class Convert {
    /**
     * These 16 UTF-8 bytes make an AES-128 key, and aes also uses them as the IV, so aEn1 and aDe1
     * need no other input.
     */
    private static final byte[] LOCAL_KEY = "guang.convert.k1".getBytes(StandardCharsets.UTF_8);

    private Convert() {
    }

    public static String encrypt(String plain) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The try-with-resources closes the GZIP stream before toByteArray, because close
            // writes the gzip trailer.
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                gz.write(plain.getBytes(StandardCharsets.UTF_8));
            }
            // NO_WRAP keeps the output on one line, and decrypt decodes with the same flag.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, a null input included, reaches the caller as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encoded) {
        // Base64 is undone first, then gzip, and input that is not valid Base64 or not gzip data
        // lands in the catch below.
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = gz.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String toPlainString(JSONObject json) {
        return json.toString();
    }

    public static String toEncodedString(JSONObject json) {
        return encrypt(json.toString());
    }

    /** MD5 hex of the value. */
    public static String encode(String value) {
        try {
            StringBuilder sb = new StringBuilder();
            // MD5 always yields 16 bytes, so the result is 32 lowercase hex characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a Byte unsigned with two digits: -1 becomes ff and 10 becomes 0a.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fingerprint of a request body: the digest of its JSON text. */
    public static String sign(JSONObject json) {
        return encode(json.toString());
    }

    /**
     * Unlike the methods above, aEn1 and aDe1 pass checked exceptions on to the caller.
     */
    public static String aEn1(String plain) throws Exception {
        return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String aDe1(String encoded) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static Cipher aes(int mode) throws Exception {
        // A fresh Cipher is built on every call, so no cipher state is shared between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(LOCAL_KEY, "AES"), new IvParameterSpec(LOCAL_KEY));
        return cipher;
    }
}
