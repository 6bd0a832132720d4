/*
 * Adds or rewrites query parameters on a URL string. addQueryParams checks each key against the
 * original URL's query. Keys with a non-empty value are rewritten in place by a regex replace in
 * replaceQueryValue, and the rest are appended through Uri.Builder. Both methods print their
 * elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlQueryUtil {
    private static String replaceQueryValue(String url, String key, String value) {
        long t0 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // The pattern is built from decoded pieces around key, with key spliced in as is, and
            // replaceAll rewrites every match. A null or empty url or key returns url unchanged.
            String _url = url.replaceAll(StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + StringDecryptor.decode(new byte[]{}, new byte[]{}), key + StringDecryptor.decode(new byte[]{}, new byte[]{}) + value);
            url = _url;
        }
        long t1 = System.currentTimeMillis();
        long t2 = t1 - t0;
        if (t2 > 1708675676825L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String addQueryParams(String url, Map<String, String> params) {
        long t0 = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        String _url = url;
        Map<String, String> tmp = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // Presence is checked on the URI parsed from the input, not on _url as rewritten so
            // far. An existing but empty value counts as absent, so that key is appended.
            String _v = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(_v)) {
                tmp.put(key, entry.getValue());
            } else {
                _url = replaceQueryValue(_url, key, entry.getValue());
            }
        }
        if (tmp.size() > 0) {
            // The URL is reparsed only when something must be appended, and HashMap iteration
            // leaves the order of the appended parameters unspecified. For example, query a=1 with
            // params {a:2, b:3} rewrites a and appends b=3.
            Uri.Builder builder = Uri.parse(_url).buildUpon();
            for (Map.Entry<String, String> entry2 : tmp.entrySet()) {
                builder.appendQueryParameter(entry2.getKey(), entry2.getValue());
            }
            _url = builder.toString();
        }
        long t1 = System.currentTimeMillis();
        long t2 = t1 - t0;
        if (t2 > 1708675676825L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return _url;
    }
}
