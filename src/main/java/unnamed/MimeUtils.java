/*
 * Derives a MIME type from a URL or a bare extension using Android's MimeTypeMap, after reducing
 * the URL to the text after the last dot of its final path segment.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractExtension(url));
    }

    public static String getMimeTypeFromExtension2(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String extractExtension(String url) {
        // A null url throws here, before the emptiness check.
        String extension = url.toLowerCase();
        if (!TextUtils.isEmpty(extension)) {
            // Get position of '#'
            int lastIndex;
            lastIndex = extension.lastIndexOf('#');
            if (lastIndex > 0) {
                extension = extension.substring(0, lastIndex);
            }

            // Get position of '?'
            lastIndex = extension.lastIndexOf('?');
            if (lastIndex > 0) {
                extension = extension.substring(0, lastIndex);
            }

            // Get position of last '/'.
            lastIndex = extension.lastIndexOf('/');
            if (lastIndex >= 0) {
                extension = extension.substring(lastIndex + 1);
            }

            // Get last file extension.
            if (!extension.isEmpty()) {
                lastIndex = extension.lastIndexOf('.');
                if (lastIndex >= 0) {
                    extension = extension.substring(lastIndex + 1);
                    return extension;
                }
            }

        }
        // empty extension if input url is empty or fail to extract extension.
        return "";
    }
}
