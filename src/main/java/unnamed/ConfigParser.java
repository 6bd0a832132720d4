/*
 * Parses a map of strings into an app id, a package name and a raw parameter string, then splits
 * that raw string into items and assigns each recognized item to sign, path, version or timestamp.
 * The prefix is stripped first, and the value is optionally trimmed. All parsing happens in the
 * constructor, the getters only read the results, and a field with no match stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

public class ConfigParser {
    private String path;
    private String sign;
    private String timestamp;
    private String version;
    private String appId;
    private String packageName;
    private String rawParams;

    public ConfigParser(Map<String, String> values, boolean trimEnds) {
        // A null map leaves every field null and skips the raw-parameter split entirely.
        if (values == null) {
            return;
        }
        Collection<String> includedKeys = values.keySet();
        // Keys matching none of the three decoded names are ignored.
        for (String key : includedKeys) {
            if (TextUtils.equals(key, StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                appId = values.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                rawParams = values.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                packageName = values.get(key);
            }
        }
        String split = StringDecryptor.decode(new byte[]{11}, new byte[]{});
        // String.split treats the decoded separator as a regular expression, and trailing empty
        // items are dropped.
        String[] parts = rawParams.split(split);
        for (String item : parts) {
            // Branches are tested in order, so an item matching several prefixes goes to the
            // first; a later item with the same prefix overwrites the earlier value.
            if (item.startsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                sign = decodeValue(stripPrefix(StringDecryptor.decode(new byte[]{}, new byte[]{}), item), trimEnds);
            } else if (item.startsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                path = decodeValue(stripPrefix(StringDecryptor.decode(new byte[]{}, new byte[]{}), item), trimEnds);
            } else if (item.startsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                version = decodeValue(stripPrefix(StringDecryptor.decode(new byte[]{}, new byte[]{}), item), trimEnds);
            } else if (item.startsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                timestamp = decodeValue(stripPrefix(StringDecryptor.decode(new byte[]{}, new byte[]{}), item), trimEnds);
            }
        }
    }

    private String decodeValue(String value, boolean trimEnds) {
        // Trimming runs only when requested and the value is non-empty; replaceFirst treats the
        // leading marker as a regular expression, while the trailing check drops exactly one
        // character.
        if (trimEnds && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                value = value.replaceFirst(StringDecryptor.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    private String stripPrefix(String prefix, String value) {
        // Removes prefix.length() characters from the front without rechecking the prefix, e.g. a
        // 3-character prefix on a 10-character item leaves its last 7 characters.
        return value.substring(prefix.length(), value.length());
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAppId() {
        return appId;
    }

    public String getRawParams() {
        return rawParams;
    }

    @Override
    public String toString() {
        // Sign, path and timestamp are left out; null fields print as the text null.
        return StringDecryptor.decode(new byte[]{}, new byte[]{}) + version
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + appId
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + packageName
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + rawParams
                + StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
