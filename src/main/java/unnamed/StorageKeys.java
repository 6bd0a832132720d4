package unnamed;

/**
 * Shares one label constant and merges both parent interfaces' members.
 */
public interface StorageKeys extends ApplicationHolder, AdInitializer {
    String LABEL = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
