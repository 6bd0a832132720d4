/*
 * Sends a map of string pairs as a URL-encoded form body over a URLConnection with 3-second
 * timeouts. It then reads the response line by line, writing each line to the debug log. Nothing
 * is returned; failures surface as the declared exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

public class HttpPoster {

    /**
     * Applied separately to the connect phase and the read phase, so a request can take longer
     * than this in total.
     */
    private static final int TIMEOUT_MS = 3000;
    private static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Only opens the connection and sets both timeouts; no other connection settings are applied
     * here.
     */
    private static URLConnection openTrustedConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection urlConnection = url.openConnection();
        urlConnection.setConnectTimeout(TIMEOUT_MS);
        urlConnection.setReadTimeout(TIMEOUT_MS);
        return urlConnection;
    }

    public static void postForm(Map<?, ?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection urlConnection = openTrustedConnection(url);
        StringBuilder body = new StringBuilder();
        // Pairs are joined in the map's iteration order. For example, {a=1, b=x y} becomes
        // "a=1&b=x+y". Keys and values are cast to String, so other types throw
        // ClassCastException. An empty map sends an empty body.
        for (Iterator<?> keys = params.keySet().iterator(); keys.hasNext();) {
            // Puts an ampersand before every pair except the first.
            if (body.length() != 0) {
                body.append('&');
            }
            String key = (String) keys.next();
            body.append(URLEncoder.encode(key, StringDecryptor.decode(new byte[]{}, new byte[]{})));
            body.append('=');
            body.append(URLEncoder.encode((String) params.get(key), StringDecryptor.decode(new byte[]{}, new byte[]{})));
        }
        // Must be set before getOutputStream, or the connection refuses to accept a body.
        urlConnection.setDoOutput(true);
        OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream());
        LogUtil3.debug(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        writer.write(body.toString());
        writer.flush();
        writer.close();
        LogUtil3.debug(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        // For HTTP connections, getInputStream throws IOException on error statuses, so those
        // responses are not logged.
        BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                reader.close();
                return;
            }
            LogUtil3.debug(LOG_TAG, line);
        }
    }
}
