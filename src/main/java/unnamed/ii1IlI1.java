package unnamed;

/** Hidden-string call under another name: hands on to {@link StringDecryptor}. */
public final class ii1IlI1 {
    public static String iIiil1(byte[] value, byte[] key) {
        return StringDecryptor.decode(value, key);
    }
}
