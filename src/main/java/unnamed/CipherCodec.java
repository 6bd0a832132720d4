package unnamed;

/** A two-way cipher over a byte key: what {@link XorCipher} offers its callers. */
public interface CipherCodec {
    String decrypt(byte[] data, byte[] key);

    byte[] encrypt(String plainText, byte[] key);

    boolean verify(String value);
}
