/*
 * Turns a string into the lower-case hex of its MD5 digest over the UTF-8 bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes device ids before they go into bid requests (MD5, lower-case hex). */
public final class HashUtils {
    private HashUtils() {}

    public static String hash(String value) {
        if (value == null || value.isEmpty()) {
            // Null and empty input are returned as they are, not hashed.
            return value;
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) {
                // Each byte gives two hex digits, high nibble first: byte -1 (0xff) gives 'f','f',
                // and the 16 digest bytes give 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
