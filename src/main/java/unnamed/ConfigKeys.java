/*
 * Declares three string constants, each produced by StringDecryptor.decode when the interface
 * initializes.
 */
package unnamed;

public interface ConfigKeys {

    String PRIMARY_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    String SECONDARY_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    String TERTIARY_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
