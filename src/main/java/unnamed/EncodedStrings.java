package unnamed;

/** Hidden-string call under another name: hands on to {@link StringDecryptor}. */
public final class EncodedStrings {
    public static String decode(byte[] value, byte[] key) {
        return StringDecryptor.decode(value, key);
    }
}
