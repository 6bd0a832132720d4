/*
 * Picks three values out of a string map by comparing each key with a decoded name, and keeps them
 * for the getters and toString. The map is read only once, in the constructor, and there are no
 * setters, so the values stay fixed afterwards. A null map, or a missing key, leaves the matching
 * value null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 从键值表中读取三个指定字段的值
 */

public class HeaderFields {

    /**
     * Each of the three values stays null until the constructor finds its key.
     */
    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;

    public HeaderFields(Map<String, String> headerMap) {
        if (headerMap == null) {
            return;
        }
        // The else-if chain lets each entry match at most one name; TextUtils.equals compares
        // exactly and accepts null keys.
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecryptor.decode(new byte[]{99, -49, -124, -49, -115, -17, -65, -66, -48, -126, -17, -65, -71, -49, -113, 58, -17, -65, -92, 126, -17, -65, -88, 60, -17, -65, -92, 124, 68}, new byte[]{-95, -81, -63, -77, -36}))) {
                primaryValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecryptor.decode(new byte[]{-26, -122, -25, -96, -81, -28, -100, -120, -25, -114, -114, -28, -111, -98, -28, -70, -75, -27, -116, -74}, new byte[]{71, 34, 74, 94, -21}))) {
                secondaryValue = entry.getValue();

            } else if (TextUtils.equals(entry.getKey(), StringDecryptor.decode(new byte[]{71, 39, 79, 29, -20, 97, 112, 120, -20, 105, 102, 97, 73, 117, 97, 80, 54, -118, 113}, new byte[]{34, 81, 40, 120, -98, 3, 30, 13}))) {
                tertiaryValue = entry.getValue();
            }
        }
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public String getTertiaryValue() {
        return tertiaryValue;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Appends primary, then tertiary, then secondary, each between decoded separators;
        // StringBuilder writes a null value as the text null.
        builder.append(StringDecryptor.decode(new byte[]{-16, -101, 110, -17, -65, -85, -17, -65, -94, -17, -65, -75, 123, 52, 120, 29, 68, 81, -109, -113, 58, -69, -74, -7, -65, -122, -68, -90, -105, 116, -11, -82, -115}, new byte[]{-23, 115}))
                .append(primaryValue)
                .append(StringDecryptor.decode(new byte[]{-43, -69, -19, -123, 86, -16, -108, -85}, new byte[]{51, 28, 40, 52, -19, 81}))
                .append(tertiaryValue)
                .append(StringDecryptor.decode(new byte[]{-17, -65, -70, -17, -65, -92, -17, -65, -70, -17, -65, -76, 114, 44, -16, -121, -75, 37, 103, -109, -17, -65, -86, 28, -17, -65, -85, -70, 20, -99, -104}, new byte[]{-65, -123, -32, 73}))
                .append(secondaryValue)
                .append(StringDecryptor.decode(new byte[]{-3, -24, -109, 30}, new byte[]{-110, -111, -27, 110, -107, -2}));
        return builder.toString();
    }

}
