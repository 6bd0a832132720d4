package unnamed;

/** Hidden-string call under another name: hands on to StringDecryptor. */
public final class i18nUtils {
    private i18nUtils() {}

    public static String verify(byte[] data, byte[] key) {
        return StringDecryptor.decode(data, key);
    }
}
