package unnamed;

/** Hidden-string call under another name: hands on to {@link StringDecryptor}. */
public final class AdNetworkCodes {
    public static String getBuildConfigId(byte[] value, byte[] key) {
        return StringDecryptor.decode(value, key);
    }
}
