package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtils {

    public static final byte[] HEX_CHARS = { 0x30, 0x31, 0x32, 0x33, 0x34,
            0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66 };

    /**
     * Converts the specified byte value into a hexadecimal string.
     * 
     * @param value
     *            the value to be converted
     * @param width
     *            the minimum number of hexadecimal digits to be included, with
     *            zero-padding on the left
     * @return the converted hexadecimal string
     */
    public static String toHexString(byte value, int width) {
        byte hexChars[] = new byte[2];

        int v = value & 0xFF;
        hexChars[0] = HEX_CHARS[v >>> 4];
        hexChars[1] = HEX_CHARS[v & 0xF];

        try {
            String result = new String(hexChars, "ASCII");
            StringBuilder sb = new StringBuilder();

            if (result.length() < width) {
                for (int k = width - result.length(); k > 0; k--) {
                    sb.append('0');
                }
            }
            sb.append(result);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e); // This should not happen
        }
    }

}
