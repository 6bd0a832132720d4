/*
 * Groups two key strings as implicitly static final interface fields, each filled by
 * StringDecryptor.decrypt.
 */
package unnamed;

public class StringConstants9 {
    public interface KeyConstants {
        String PRIMARY_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String SECONDARY_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
