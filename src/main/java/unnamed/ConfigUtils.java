package unnamed;

/** Hidden-string call under another name: hands on to {@link StringDecryptor}. */
public final class ConfigUtils {
    public static String getStringValue(byte[] value, byte[] key) {
        return StringDecryptor.decode(value, key);
    }
}
