/*
 * Builds Volley requests whose replies are JSON envelopes and unwraps them for callers. Builder
 * checks the URL, fills in empty parameters and creates a JsonRequestFactory. Its createRequest
 * wraps the caller's listeners and produces a StringBodyRequest with a retry policy. That request
 * sends encrypted parameters plus a body map from getParams and reads the raw bytes in
 * parseNetworkResponse, decrypting them when flagged. deliverResponse then compares the envelope's
 * code with successCode and either passes the inner content on or reports a YGServerError. The
 * response lambda parses the delivered content, and results reach the factory's listeners through
 * handleSuccess and handleError, which log request details first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the per-request settings it inherits (method, url, params, listeners, retry policy,
 * encryption flag) and turns them into one StringBodyRequest per createRequest call.
 */
public final class JsonRequestFactory extends RequestBuilder2<JsonRequestFactory, JSONObject> {
  public JsonRequestFactory(BaseBuilder<JsonRequestFactory, JSONObject> builder) {
    super(builder);
    // Every factory starts with successCode 0, the same default the request class uses, so an
    // envelope code of 0 counts as success unless the inherited field is changed later.
    successCode = StringBodyRequest.DEFAULT_CODE;
  }

  /**
   * Static entry point: returns a Builder bound to the context and to the request queue
   * QueueManager caches for it, so callers chain settings and then call build.
   */
  public static BaseBuilder<JsonRequestFactory, JSONObject> createBuilder(Context pContext) {
    long startTime = System.currentTimeMillis();
    BaseBuilder<JsonRequestFactory, JSONObject> retValue = new JsonRequestFactory.Builder(pContext, QueueManager.getCachedRequestQueue(pContext));
    long elapsed = System.currentTimeMillis() - startTime;
    // Prints the measured time only when it exceeds this fixed threshold; the same check closes
    // most methods below and never changes their result.
    if (elapsed > 1708675677485L) {
      System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
    }
    return retValue;
  }

  /**
   * Runs for every failed request. When verbose logging is on it logs the method, base url,
   * params, the url argument and the error message, then forwards the error to errorListener if
   * one was set. A null error is logged as an empty string but is still forwarded.
   */
  private void handleError(String url, VolleyError error) {
    long startTime = System.currentTimeMillis();
    if (LogUtil3.isEnabled()) {
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + method);
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + this.url);
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + url);
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
    }
    if (errorListener != null) {
      errorListener.onError(error);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708675677485L) {
      System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Success counterpart of handleError: it does the same logging with the parsed JSON in place of
   * the error, then hands obj to successListener if one is present.
   */
  private void handleSuccess(String url, JSONObject obj) {
    long startTime = System.currentTimeMillis();
    if (LogUtil3.isEnabled()) {
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + method);
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + this.url);
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + url);
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + (obj != null ? obj.toString() : ""));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
    }
    if (this.successListener != null) {
      successListener.onSuccess(obj);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708675677485L) {
      System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public Request<?> createRequest(final String url, JSONObject config) {
    long startTime = System.currentTimeMillis();
    // Both lambdas capture the url argument so that the logs in handleSuccess and handleError show
    // which call they belong to.
    Listeners.SuccessListener success = (Listeners.SuccessListener<JSONObject>) response -> {
       handleSuccess(url, response);
    };
    Listeners.ErrorListener error = response -> {
       handleError(url, response);
    };
    // Note the argument order: this.url is the endpoint, config becomes the encrypted params, and
    // the url argument of this method is passed as the body text.
    Request<String> mRequest = new JsonRequestFactory.StringBodyRequest(method, this.url, config, url, encrypted, success, error, successCode);
    // A retry policy set on the factory wins; otherwise each request gets its own RetryPolicy2
    // built from 10000, 1 and 1.0F.
    if (retryPolicy != null) {
      mRequest.setRetryPolicy(retryPolicy);
    } else {
      mRequest.setRetryPolicy(new RetryPolicy2(10000, 1, 1.0F));
    }
    if (LogUtil3.isEnabled()) {
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + method);
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + this.url);
      // requestConfig is logged in preference to requestParams when present; this only affects
      // logging, not what is sent.
      if (requestConfig != null) {
        LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + requestConfig.toString());
      } else {
        LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : ""));
      }
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + url);
      LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}));
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1708675677485L) {
      System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
    }
    return mRequest;
  }

  /**
   * Request that carries encrypted params plus an optional body, reads the reply as text and
   * unwraps a JSON envelope with a numeric code before the caller sees it.
   */
  public static class StringBodyRequest extends VolleyRequest {
    public static final int DEFAULT_CODE = 0;
    /**
     * Envelope code that means success; handleResponseBody compares each reply's code against it.
     */
    private int successCode = DEFAULT_CODE;

    private boolean encrypted;
    private String bodyContent;

    /**
     * params must be non-null, because toString is called on it both for the superclass argument
     * and for the log line.
     */
    public StringBodyRequest(int method, String url, JSONObject params, String body, boolean encrypted, Listeners.SuccessListener<JSONObject> success, Listeners.ErrorListener error, int successCode) {
      // The response lambda parses each delivered string into a JSONObject. A string that isn't a
      // JSON object goes to the error listener as a VolleyError instead, and nothing happens when
      // success is null.
      super(method, url, Convert.encrypt(params.toString()), response -> {
        long startTime = System.currentTimeMillis();
        if (success != null) {
          try {
            success.onSuccess(new JSONObject(response));
          } catch (JSONException e) {
            error.onError(new VolleyError(e));
          }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677485L) {
          System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
        }
      }, error);
      this.encrypted = encrypted;
      if (LogUtil3.isEnabled()) {
        LogUtil3.verbose(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + Convert.encrypt(params.toString()));
      }
      this.successCode = successCode;
      this.bodyContent = body;
      // If the body parses as a JSON object and contains one particular key, that key is dropped
      // and the body is re-serialized; bodies without the key, or that aren't JSON, keep their
      // original text.
      try {
        JSONObject jsonBody = new JSONObject(body);
        if (jsonBody.has(StringDecryptor.取得(new byte[]{}, new byte[]{}))) {
          jsonBody.remove(StringDecryptor.取得(new byte[]{}, new byte[]{}));
          bodyContent = jsonBody.toString();
        }
      } catch (JSONException e) {
        // not a JSON body; it is sent unchanged
      }
    }

    /**
     * A non-empty body is sent as the single value of a one-entry map, replacing whatever the
     * superclass would supply; a null or empty body falls back to super.getParams().
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
      long startTime = System.currentTimeMillis();
      if (!TextUtils.isEmpty(bodyContent)) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecryptor.取得(new byte[]{}, new byte[]{}), bodyContent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677485L) {
          System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
        }
        return params;
      }
      Map<String, String> params = super.getParams();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675677485L) {
        System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
      }
      return params;
    }

    @Override
    public String getBodyContentType() {
      long startTime = System.currentTimeMillis();
      String contentType = StringDecryptor.取得(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675677485L) {
        System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
      }
      return contentType;
    }

    /**
     * Unwraps the server envelope. With successCode 0, a reply whose code key is missing gives
     * optInt 0 and is treated as success. A reply with code 5 instead becomes a YGServerError
     * carrying 5 and the message field.
     */
    public void handleResponseBody(String body) {
      long startTime = System.currentTimeMillis();
      LogUtil3.infoSimple(StringDecryptor.取得(new byte[]{}, new byte[]{}), StringDecryptor.取得(new byte[]{}, new byte[]{}) + body);
      // A null body still counts as a response: a fixed placeholder string is delivered instead of
      // an error.
      if (body == null) {
        super.deliverResponse(StringDecryptor.取得(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677485L) {
          System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
        }
        return;
      }
      try {
        JSONObject result = new JSONObject(body);
        int code = result.optInt(StringDecryptor.取得(new byte[]{}, new byte[]{}));
        if (code == successCode) {
          String content = result.optString(StringDecryptor.取得(new byte[]{}, new byte[]{}));
          // Empty content, or content equal to one fixed marker, is replaced by a single fixed
          // string before delivery, so all of these cases look alike downstream.
          if (content == null || StringDecryptor.取得(new byte[]{}, new byte[]{}).equals(content) || "".equals(content)) {
            // Calls super.deliverResponse because this class's own deliverResponse would route
            // straight back into this method.
            super.deliverResponse(StringDecryptor.取得(new byte[]{}, new byte[]{}));
          } else {
            super.deliverResponse(content);
          }
        } else {
          //请求错误
          String message = result.optString(StringDecryptor.取得(new byte[]{}, new byte[]{}));
          YGServerError errorEntity = new YGServerError();
          errorEntity.setErrorCode(code);
          errorEntity.setMessage(message);
          deliverError(errorEntity);
        }
      } catch (Exception e) {
        if (LogUtil3.isEnabled()) {
          e.printStackTrace();
        }
        // Any exception, including a body that isn't JSON, is reported as a ParseError that keeps
        // the original stack trace.
        ParseError error = new ParseError(e);
        error.setStackTrace(e.getStackTrace());
        deliverError(error);
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675677485L) {
        System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
      }
    }


    /**
     * Volley's delivery hook: every parsed response string passes through handleResponseBody
     * instead of going straight to the listener.
     */
    @Override
    public void deliverResponse(String response) {
      long startTime = System.currentTimeMillis();
      handleResponseBody(response);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675677485L) {
        System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Runs before deliverResponse. It decodes the bytes with the platform default charset,
     * decrypts them when the encrypted flag is set and attaches cache headers. Any failure,
     * including one in decrypt, is returned as a ParseError response.
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
      long startTime = System.currentTimeMillis();
      Response<String> result;
      try {
        String jsonString;
        if (encrypted) {
          jsonString = Convert.decrypt(new String(response.data));
        } else {
          jsonString = new String(response.data);
        }
        result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
      } catch (Exception jsonException) {
        Response<String> errorResult = Response.error(new ParseError(jsonException));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677485L) {
          System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
        }
        return errorResult;
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675677485L) {
        System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
      }
      return result;
    }
  }

  /**
   * Builder handed out by createBuilder; the settings it collects are held by BaseBuilder.
   */
  public static class Builder extends BaseBuilder<JsonRequestFactory, JSONObject> {
    public Builder(Context context, RequestQueue requestQueue){
      super(context, requestQueue);
    }

    /**
     * Missing params default to an empty JSONObject, so the factory never starts with null params.
     * A missing url is the only case that fails, with an IllegalArgumentException.
     */
    public JsonRequestFactory build() {
      long startTime = System.currentTimeMillis();
      if (params == null) {
        params = new JSONObject();
      }
      if (url == null) {
        IllegalArgumentException retValue = new IllegalArgumentException(StringDecryptor.取得(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677485L) {
          System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
        }
        throw retValue;
      }
      JsonRequestFactory retValue = new JsonRequestFactory(this);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675677485L) {
        System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
      }
      return retValue;
    }

    @Override
    public RequestBuilder2 create() {
      long startTime = System.currentTimeMillis();
      JsonRequestFactory retValue = build();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1708675677485L) {
        System.out.println(elapsed + StringDecryptor.取得(new byte[]{}, new byte[]{}));
      }
      return retValue;
    }

  }
}
