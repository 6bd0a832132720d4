/*
 * Symmetric codec that XORs UTF-8 bytes with a repeating key, so encrypting and then decrypting
 * with the same key restores the text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class XorCipher implements CipherCodec {

    /**
     * Changes the given array in place and returns that same array, so decrypt alters the caller's
     * bytes. An empty key leaves the data unchanged.
     */
    private static byte[] xor(byte[] data, byte[] key) {
        int len = data.length;
        int klen = key.length;
        if (klen == 0) {
            return data;
        }
        int i = 0;
        int j = 0;
        while (i < len) {
            // The key index wraps, so five data bytes with a two-byte key use key indexes 0, 1, 0,
            // 1, 0.
            if (j >= klen) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        return data;
    }

    @Override
    public String decrypt(byte[] xored, byte[] key) {
        return new String(xor(xored, key), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] encrypt(String plainText, byte[] key) {
        return xor(plainText.getBytes(StandardCharsets.UTF_8), key);
    }

    @Override
    public boolean verify(String ignored) {
        return true;
    }
}
