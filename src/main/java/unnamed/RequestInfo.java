/*
 * Holds one request's URL and header map; the map is stored and returned as the same reference,
 * not a copy.
 */
package unnamed;

import java.util.Map;

public class RequestInfo {
    private final String url;
    private final Map<String, String> headers;

    public RequestInfo(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }
}
