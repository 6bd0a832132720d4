package unnamed;

/**
 * The byte cipher of report and device-id payloads: a keyed XOR stream whose key offset is the scheme version,
 * carried as the first byte so that {@link #decrypt(byte[])} needs no version.
 */
public class ByteCipher {
    private static final byte[] KEY = {0x5a, 0x21, 0x7c, 0x13, 0x66, 0x48, 0x0f, 0x39, 0x52, 0x2e, 0x71, 0x04, 0x6b, 0x1d, 0x43, 0x35};

    public static byte[] encrypt(byte[] data, int version) {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) version;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ KEY[(i + version) % KEY.length]);
        }
        return out;
    }

    public static byte[] cipher(byte[] data, int version) {
        return encrypt(data, version);
    }

    public static byte[] decrypt(byte[] data) {
        int version = data[0];
        byte[] out = new byte[data.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ KEY[(i + version) % KEY.length]);
        }
        return out;
    }
}
