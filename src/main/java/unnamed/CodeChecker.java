package unnamed;

import android.text.TextUtils;

public class CodeChecker {

    public static final int INVALID_VALUE = -1;

    // ==================== Hex Char Utility ====================

    /**
     * Convert a hex character to its value mod 8, plus one.
     * Result is in range [1,8].
     */
    public static int charMod8(char c) {
        int value = c >= 'a' ? c - 'a' + 10 : c;
        try {
            return 1 + value % 8;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Convert a hex character to a 16-based modulo value.
     */
    public static int charMod16(char c) {
        int value = c >= 'a' ? c - 'a' + 10 : c;
        try {
            return value % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    // ==================== Device Identity ====================

    /**
     * Get the check digit from the last character of the cached device ID.
     * Returns -1 if device ID is unavailable.
     */
    public static int currentCheckDigit() {
        String deviceId = DeviceInfo.getCachedDeviceId(DeviceAppUtils.getApplication());
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            return charMod8(deviceId.charAt(deviceId.length() - 1));
        }
        return INVALID_VALUE;
    }

    /**
     * Get the check digit from a code string (last character).
     * Returns 777 if input is null/empty.
     */
    public static int checkDigitOf(String code) {
        if (!TextUtils.isEmpty(code) && code.length() >= 1) {
            return charMod8(code.charAt(code.length() - 1));
        }
        return 777;
    }

    // ==================== Code Validation ====================

    /**
     * Check if a separated code string contains the current device check digit.
     */
    public static boolean containsCurrentDigit(String codeString) {
        if (TextUtils.isEmpty(codeString)) {
            return false;
        }

        String currentDigit = String.valueOf(currentCheckDigit());
        try {
            String sep = StringDecryptor.decode(new byte[]{}, new byte[]{});
            String[] parts = codeString.split(sep);
            for (String part : parts) {
                if (currentDigit.equals(part)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    // ==================== Code Generation ====================

    /**
     * Generate a new code from a separated parameter string.
     *
     * Format: checkDigit, separator, index
     * - checkDigit: wanted check digit (1-8)
     * - index: search range number, each range covers 41 positions
     *
     * Returns a code: timestamp + first hex string in the range with the wanted check digit.
     * Returns empty string if no match is found within the range.
     *
     * @param codeParams Separated parameter string
     * @return Generated code string, or empty string on failure
     */
    public static String generateCode(String codeParams) {
        String result = "";
        try {
            String sep = StringDecryptor.decode(new byte[]{}, new byte[]{});
            String[] parts = codeParams.split(sep);

            int checkDigit = Integer.parseInt(parts[0]);
            int index = (Integer.parseInt(parts[1]) - 1) * 41;
            int end = index + 41 - 1;

            for (int i = index; i <= end; i++) {
                String hex = Integer.toHexString(i);
                if (charMod8(hex.charAt(hex.length() - 1)) == checkDigit) {
                    result = System.currentTimeMillis() + hex;
                    break;
                }
            }
        } catch (Exception e) {
            // Generation failed
        }
        return result;
    }

    // ==================== Code Construction ====================

    /**
     * Compute the tail value from the last three hex characters of a code.
     *
     * @param base Code string
     * @return Tail value, or 1 if the code is shorter than three characters
     */
    public static int computeTailValue(String base) {
        try {
            if (!TextUtils.isEmpty(base) && base.length() >= 3) {
                char c1 = base.charAt(base.length() - 3);
                char c2 = base.charAt(base.length() - 2);
                char c3 = base.charAt(base.length() - 1);
                return (charMod16(c1) * 16 * 16 + charMod16(c2) * 16 + charMod16(c3)) / 41 + 1;
            }
            return 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Build the parameter string for a code.
     *
     * Format: {checkDigit} + separator + {tailValue}
     *
     * @param base Code string
     * @return Parameter string
     */
    public static String buildCode(String base) {
        return checkDigitOf(base) + StringDecryptor.decode(new byte[]{}, new byte[]{}) + computeTailValue(base);
    }
}
