/*
 * Lets Volley send its requests through OkHttp by implementing Volley's HttpStack. performRequest
 * copies headers, maps the Volley method code to an OkHttp method and body, and runs the call
 * synchronously on a client derived with the request's timeout. It then rebuilds the result as an
 * Apache HttpResponse, taking the status line from toProtocolVersion, the entity from
 * toHttpEntity, and every header that has a name. newBuilder leaves the constructor's client
 * unchanged, and each request gets its own derived client.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    private final OkHttpClient okHttpClient;

    public OkHttpStack(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Wraps the live body stream without reading it, so the response stays open until the entity's
     * content is consumed or closed. contentLength() is -1 when the length is unknown. Only
     * MediaType.type() is kept, e.g. "text" from "text/html; charset=utf-8".
     */
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity basicHttpEntity = new BasicHttpEntity();
        ResponseBody responseBodyBody = response.body();
        basicHttpEntity.setContent(responseBodyBody.byteStream());
        basicHttpEntity.setContentLength(responseBodyBody.contentLength());
        // Content encoding is read from a response header whose name is decoded here, and it is
        // null when that header is absent.
        basicHttpEntity.setContentEncoding(response.header(StringDecryptor.decode(new byte[0], new byte[0])));
        if (responseBodyBody.contentType() != null) {
            basicHttpEntity.setContentType(responseBodyBody.contentType().type());
        }
        return basicHttpEntity;
    }

    /**
     * Returns null when Volley supplies no body. OkHttp's post, put and patch require a non-null
     * body and throw IllegalArgumentException when given null.
     */
    private static RequestBody buildRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private static void applyRequestMethod(okhttp3.Request.Builder builder, Request<?> request) throws IOException, AuthFailureError {
        // Codes follow Volley's Request.Method constants: -1 is the legacy GET-or-POST, 0 GET, 1
        // POST, 2 PUT, 3 DELETE, 4 HEAD, 7 PATCH.
        switch (request.getMethod()) {
            case -1:
                byte[] postBody = request.getPostBody();
                // With no post body no method is set, so the builder keeps its default GET.
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case 0:
                builder.get();
                break;
            case 1:
                builder.post(buildRequestBody(request));
                break;
            case 2:
                builder.put(buildRequestBody(request));
                break;
            case 3:
                builder.delete();
                break;
            case 4:
                builder.head();
                break;
            case 5:
                // Codes 5 and 6 each pass a decoded method name with no body.
                builder.method(StringDecryptor.decode(new byte[0], new byte[0]), null);
                break;
            case 6:
                builder.method(StringDecryptor.decode(new byte[0], new byte[0]), null);
                break;
            case 7:
                builder.patch(buildRequestBody(request));
                break;
            // Any other code throws IllegalStateException before the call is built.
            default:
                throw new IllegalStateException(StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Pairs a decoded protocol name with a major and minor version, e.g. HTTP_1_1 gives 1.1 and
     * HTTP_2 gives 2.0. Any other enum value throws IllegalAccessError, which escapes
     * performRequest after the call has already run.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecryptor.decode(new byte[0], new byte[0]), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecryptor.decode(new byte[0], new byte[0]), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecryptor.decode(new byte[0], new byte[0]), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecryptor.decode(new byte[0], new byte[0]), 2, 0);
            default:
                throw new IllegalAccessError(StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient okHttpClientBuild = this.okHttpClient.newBuilder().readTimeout(timeoutMs, TimeUnit.MILLISECONDS).connectTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // Request headers go in first and the extra map second. addHeader keeps both values when
        // the same name appears in each.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry2 : map.entrySet()) {
            builder.addHeader(entry2.getKey(), entry2.getValue());
        }
        applyRequestMethod(builder, request);
        // execute() blocks the calling thread until the response headers arrive and throws
        // IOException on network failure.
        Response responseExecute = okHttpClientBuild.newCall(builder.url(request.getUrl()).build()).execute();
        ProtocolVersion protocolVersion = toProtocolVersion(responseExecute.protocol());
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(new BasicStatusLine(protocolVersion, responseExecute.code(), responseExecute.message()));
        basicHttpResponse.setEntity(toHttpEntity(responseExecute));
        Headers headersHeaders = responseExecute.headers();
        int size = headersHeaders.size();
        for (int i = 0; i < size; i++) {
            String strName = headersHeaders.name(i);
            String strValue = headersHeaders.value(i);
            // Headers with a null name are skipped, and their values are dropped along with them.
            if (strName != null) {
                basicHttpResponse.addHeader(new BasicHeader(strName, strValue));
            }
        }
        return basicHttpResponse;
    }
}
