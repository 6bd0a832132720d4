/*
 * Turns byte arrays into strings with a key through one shared XorCipher. The other three public
 * methods all forward to decode, so they give identical results.
 */
package unnamed;

public final class StringDecryptor {

    /**
     * A single static cipher instance serves every call from every caller.
     */
    private static final XorCipher decoder = new XorCipher();

    /**
     * 用密钥把字节数组解码为字符串
     */
    public static String decode(byte[] value, byte[] key) {
        return decoder.decrypt(value, key);
    }

    public static String 取得(byte[] value, byte[] key) {
        return decode(value, key);
    }

    public static String decrypt(byte[] value, byte[] key) {
        return decode(value, key);
    }

    public static String decoder(byte[] value, byte[] key) {
        return decode(value, key);
    }
}
