/*
 * Holds the URL, method, headers and query params of one HTTP request, with chained setters that
 * return the same instance. The method defaults to GET. Headers and params are created as empty
 * HashMaps on first get, so callers may put entries straight into the returned map. A setter's map
 * is stored as given, not copied, and passing null makes the next get replace it with a new empty
 * map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * http请求的相关参数
 */
public class HttpRequestBuilder {
    private String url;
    private String method = "GET";
    private Map<String, String> headers;
    private Map<String, String> params;


    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public HttpRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public HttpRequestBuilder setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }


    public HttpRequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }
}
