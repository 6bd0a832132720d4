/*
 * Builds cache file names for Universal Image Loader by digesting the input text and writing the
 * digest as a base-36 number.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestIdGenerator implements FileNameGenerator {
    private static final int RADIX = 36;
    private static final String EMPTY_TEXT = "";

    /* ------------------------- 摘要 ------------------------- */
    private byte[] digest(byte[] source) {
        byte[] durationb;

        // On NoSuchAlgorithmException the error is logged and null is returned instead of a
        // digest.
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance(EMPTY_TEXT);
            messageDigest.update(source);

            durationb = messageDigest.digest();
        } catch (NoSuchAlgorithmException ecf) {
            AppLogger.errorThrowable(ecf);
            durationb = null;
        }

        return durationb;
    }

    @Override
    public String generate(final String text) {
        // getBytes() uses the platform default charset, so the same text can give different names
        // under different charsets.
        final byte[] durationb = digest(text.getBytes());
        // The digest bytes are read as a signed two's-complement value and abs() drops the sign;
        // for example, the digest {0xFF} gives -1, then 1, then the name "1".
        final BigInteger bigInt = new BigInteger(durationb);
        return bigInt.abs().toString(RADIX);
    }
}
