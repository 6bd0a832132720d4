/*
 * Runs one HTTP request with HttpURLConnection and returns the response body as text. execute
 * opens the connection through openConnection2, which chooses GET or POST from the builder's
 * method name; any method other than GET (case-insensitive) is sent as POST. Status codes outside
 * 200..299 become an HttpException after disconnecting.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class UrlConnectionHttpEngine extends Downloader {



    @Override
    public boolean isCacheable() {
        // Returning false marks responses from this engine as not to be cached.
        return false;
    }

    @Override
    public String execute(HttpRequestBuilder builder) throws Exception {
        HttpURLConnection urlConnection = openConnection2(builder);
        // For POST, the body was already written in openPostConnection; asking for the response
        // code here completes the exchange.
        int code = urlConnection.getResponseCode();
        if (code < 200 || code >= 300){
            urlConnection.disconnect();
            throw new HttpException(code, urlConnection.getResponseMessage());
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
        StringBuilder builder1 = new StringBuilder();
        String line;
        // Lines are joined with no separators, so line breaks in the body are lost.
        while((line=reader.readLine()) != null){
            builder1.append(line);
        }
        urlConnection.disconnect();
        return builder1.toString();
    }

    private HttpURLConnection openConnection2(HttpRequestBuilder builder) throws IOException{
        if (builder.getMethod().equalsIgnoreCase("GET")){
            return openGetConnection(builder);
        }else{
            return openPostConnection(builder);
        }
    }

    /**
     * Entries from getHeaders() become the query string, and entries from getParams() are set as
     * request properties.
     */
    private HttpURLConnection openGetConnection(HttpRequestBuilder builder) throws IOException{
        StringBuilder builder1 = new StringBuilder(builder.getUrl());
        String url;
        Map<String, String> headers = builder.getHeaders();
        // With an empty map, the URL is used unchanged, with no "?" added.
        if (headers.size() > 0){
            builder1.append("?");
            builder1.append(buildQuery(headers));
        }
        url = builder1.toString();
        URL url1 = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) url1.openConnection();
        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);
        urlConnection.setConnectTimeout(10000);
        urlConnection.setRequestMethod("GET");
        setHeaders(builder.getParams(), urlConnection);
        urlConnection.connect();
        return urlConnection;
    }

    /**
     * Joins entries as key=value pairs in the map's iteration order without encoding; for {a=1,
     * b=2} the loop builds "a=1&b=2&", and the last "&" is removed, giving "a=1&b=2".
     */
    private String buildQuery(Map<String,String> map){
        if (map == null || map.size() == 0){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Set<String> keys = map.keySet();
        for(String key : keys){
            builder.append(key).append("=").append(map.get(key)).append("&");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    private void setHeaders(Map<String,String> map,HttpURLConnection connection){
        Set<String> keys = map.keySet();
        for(String key : keys){
            connection.setRequestProperty(key, map.get(key));
        }
    }

    /**
     * The body is the buildQuery text of getHeaders() encoded as UTF-8; an empty map writes an
     * empty body.
     */
    private HttpURLConnection openPostConnection(HttpRequestBuilder builder) throws IOException{
        URL url = new URL(builder.getUrl());
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setDoOutput(true);
        urlConnection.setConnectTimeout(10000);
        urlConnection.setRequestMethod("POST");
        setHeaders(builder.getParams(), urlConnection);
        String post = buildQuery(builder.getHeaders());
        urlConnection.getOutputStream().write(post.getBytes("utf-8"));
        return urlConnection;
    }

}
