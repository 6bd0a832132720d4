/*
 * Returns the text after a start marker, cut at an end marker when one lies far enough after it.
 */
package unnamed;

public class SubstringUtils {
    /**
     * 获取字符串中起始标记之后、结束标记之前的部分
     * @param str 源字符串
     * @return 标记之间的部分，找不到起始标记时返回 null
     */
    public static String extractBetweenMarkers(String str) {
        int startIndex = str.indexOf(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            int endIndex = str.indexOf(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                // Content starts 6 characters past startIndex. For example, a start at 2 and an
                // end at 10 give substring(8, 10).
                if (startIndex + 6 < endIndex) {
                    return str.substring(startIndex + 6, endIndex);
                }

                // The first end marker came too early, so its last occurrence is tried instead.
                endIndex = str.lastIndexOf(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                if (endIndex != -1 && startIndex + 6 < endIndex) {
                    return str.substring(startIndex + 6, endIndex);
                }
            }

            // With no usable end marker, the rest of the string is returned.
            return str.substring(startIndex + 6);

        }
        return null;
    }
}
