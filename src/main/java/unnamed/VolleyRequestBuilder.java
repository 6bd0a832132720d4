/*
 * Builds Volley requests that send a protobuf message as the HTTP body and turn the reply bytes
 * back into a protobuf message of a caller-chosen type. A caller starts with builder(context,
 * prototype), may set a request message or call useCustomProtocol, and then create() copies the
 * Builder's state into a VolleyRequestBuilder. Its createRequest wires a ProtoRequest to this
 * object's deliverResponse and deliverError, which log when logging is on and then forward to the
 * listeners held by the superclass. ProtoRequest serializes the request message in getBody and
 * keeps the raw reply bytes in parseNetworkResponse. Only at delivery, in handleResponse, does it
 * parse those bytes, either straight into the prototype's type or out of a NetProtobuf.Response
 * envelope whose nonzero code becomes a YGServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds values copied once from a Builder; method, url, queue, retryPolicy, retries and the two
 * listeners used below belong to the superclass, since none of them is declared in this class.
 */
public class VolleyRequestBuilder<T extends Message> extends RequestBuilder2<VolleyRequestBuilder<T>, T> {
    private final Message requestMessage;
    private final T responseMessage;
    /**
     * Despite its name, this flag is handed to ProtoRequest as parseDirectly: true means the reply
     * body is the message itself, and false means it is wrapped in a NetProtobuf.Response
     * envelope. Only Builder.useCustomProtocol sets it to true.
     */
    private boolean shouldCache;

    /**
     * Reads the Builder's private fields through its static accessors; the cast to T is unchecked,
     * so a prototype of the wrong type only fails later, when a listener receives it. retries
     * starts at 0 for each new instance.
     */
    public VolleyRequestBuilder(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getRequestMessage(builder);
        this.responseMessage = (T) Builder.getResponseMessage(builder);
        this.shouldCache = Builder.getShouldCache(builder);
        this.retries = 0;
    }

    /**
     * The message is used only as a type template: ProtoRequest calls its newBuilderForType, so
     * its own field values never reach parsed replies. The Builder gets the request queue from
     * QueueManager.getCachedRequestQueue for the given context.
     */
    public static <T extends Message> Builder<T> builder(final Context context, final T message) {
        long startTime = System.currentTimeMillis();
        Builder result = Builder.withResponseMessage(new Builder<>(context, QueueManager.getCachedRequestQueue(context)), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677490L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Request<?> createRequest(final String authToken, final JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Both lambdas pass the auth token on as the requestId argument, so the delivery methods
        // receive the token, not a separate id.
        final Listeners.SuccessListener successListener = (Listeners.SuccessListener<Message>) response -> deliverResponse(authToken, response);
        final Listeners.ErrorListener errorListener = error -> deliverError(authToken, error);
        // shouldCache goes into the parseDirectly slot, which picks between direct and envelope
        // parsing in handleResponse.
        final Request request = new ProtoRequest<>(method, url, authToken, requestMessage, responseMessage, shouldCache, successListener, errorListener);
        // Read into a local so the null check and the call see the same policy; when none was set,
        // each request gets its own fresh RetryPolicy2 built from fixed values.
        RetryPolicy2 policy = retryPolicy;
        if (policy != null) {
            request.setRetryPolicy(policy);
        } else {
            request.setRetryPolicy(new RetryPolicy2(10000, 1, 1.0F));
        }
        if (LogUtil3.isEnabled()) {
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + url);
            // When a queue is present its description is logged in place of the request body, so
            // the body's JSON is printed here only when the queue is null.
            if (this.queue != null) {
                LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + this.queue.toString());
            } else {
                LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            }
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + authToken);
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677490L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Runs when a reply has been parsed and delivered; requestId is the auth token captured in
     * createRequest. After optional logging the message is passed unchanged to the success
     * listener, and nothing happens if none is set.
     */
    private void deliverResponse(final String requestId, final Message response) {
        long startTime = System.currentTimeMillis();
        if (LogUtil3.isEnabled()) {
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + requestId);
            // The JSON dump is skipped for a null response and for two specific simple class
            // names, which then get the shorter log line.
            if (response != null && !response.getClass().getSimpleName().equals(StringCipher.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Copying the field into a local means the null check and the call use the same listener
        // reference.
        final Listeners.SuccessListener<T> successListener = this.successListener;
        if (successListener != null) {
            ((Listeners.SuccessListener) successListener).onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677490L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of deliverResponse for failures: it logs the error message, or an empty string for a
     * null error, and then hands the same error object to the error listener if one is set.
     */
    private void deliverError(final String requestId, final VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtil3.isEnabled()) {
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + requestId);
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil3.verbose(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        final Listeners.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677490L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the request message, the response prototype and the parse mode; context, queue and
     * params come from BaseBuilder through the super call and field access.
     */
    public static class Builder<T extends Message> extends BaseBuilder<VolleyRequestBuilder<T>, T> {
        private Message requestMessage;
        private boolean shouldCache;
        private T responseMessage;

        private Builder(final Context context, final RequestQueue queue) {
            super(context, queue);
            // Envelope parsing is the default until useCustomProtocol is called.
            this.shouldCache = false;
        }

        /**
         * These static accessors take a raw Builder so the outer class's constructor can read the
         * private fields without generic casts at the call site.
         */
        public static Message getRequestMessage(final Builder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677489L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * Raw-typed bridge used by builder(...): it lets a plain Message reach the T-typed setter
         * without a compile-time type check.
         */
        public static Builder withResponseMessage(final Builder builder, final Message message) {
            long startTime = System.currentTimeMillis();
            Builder result = builder.setResponseMessage(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677489L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private Builder<T> setResponseMessage(final T message) {
            long startTime = System.currentTimeMillis();
            this.responseMessage = message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677489L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public static Message getResponseMessage(final Builder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.responseMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677489L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static boolean getShouldCache(final Builder builder) {
            long startTime = System.currentTimeMillis();
            boolean value = builder.shouldCache;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677489L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * The request message's type is independent of T; if it is never set, getBody returns null
         * and the request carries no body.
         */
        public <M extends Message> Builder<T> setRequestMessage(final M message) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677489L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Turns on direct parsing: the reply bytes are merged straight into the prototype's type
         * with no envelope or status code check.
         */
        public Builder<T> useCustomProtocol() {
            long startTime = System.currentTimeMillis();
            this.shouldCache = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677489L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Same as create(), but returned under the wider RequestBuilder2 type.
         */
        public RequestBuilder2 build2() {
            long startTime = System.currentTimeMillis();
            VolleyRequestBuilder<T> result = create();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677489L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * params is filled with an empty JSONObject before the queue check, so it is non-null
         * afterwards even when the call throws. A null queue is rejected with
         * IllegalArgumentException; otherwise each call returns a new VolleyRequestBuilder.
         */
        public VolleyRequestBuilder<T> create() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.queue != null) {
                VolleyRequestBuilder result = new VolleyRequestBuilder<>(this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677489L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1708675677489L) {
                System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
    }

    /**
     * The Volley response type is raw bytes; conversion to a protobuf message happens in
     * deliverResponse instead of parseNetworkResponse. A malformed message therefore shows up
     * during delivery, through deliverError, not as a Response.error from the parsing step.
     */
    public static class ProtoRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_FLAGS = 0;
        /**
         * Used only to guard the read of successListener in parseAndDeliver.
         */
        private final Object lock;
        private final String authToken;
        private final MessageLite requestMessage;
        private final Listeners.SuccessListener<T> successListener;
        private final T prototype;
        private final boolean parseDirectly;

        public ProtoRequest(final int method, final String url, final String authToken, final MessageLite requestMessage, final T prototype, final boolean parseDirectly, final Listeners.SuccessListener<T> successListener, @Nullable final Listeners.ErrorListener errorListener) {
            // The custom error listener is adapted to Volley's through a method reference; a null
            // listener stays null, and Volley's deliverError then does nothing.
            super(method, url, errorListener == null ? null : errorListener::onError);
            this.lock = new Object();
            this.authToken = authToken;
            this.requestMessage = requestMessage;
            this.successListener = successListener;
            this.prototype = prototype;
            this.parseDirectly = parseDirectly;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(this.authToken)) {
                Map<String, String> headers = super.getHeaders();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677490L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(StringCipher.decode(new byte[]{}, new byte[]{}), this.authToken);
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1708675677490L) {
                System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringCipher.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677490L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Response<byte[]> parseNetworkResponse(final NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<byte[]> successResponse;
            try {
                successResponse = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> errorResponse = Response.error(new ParseError(e));
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1708675677490L) {
                    System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return errorResponse;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677490L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return successResponse;
        }

        @Override
        public void deliverResponse(final byte[] body) {
            long startTime = System.currentTimeMillis();
            this.handleResponse(body);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677490L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            MessageLite messageLite = this.requestMessage;
            if (messageLite != null) {
                byte[] byteArray = messageLite.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708675677490L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 <= 1708675677490L) {
                return null;
            }
            System.out.println(elapsed2 + StringCipher.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        /**
         * Public, so stored or cached bytes can be run through the same decoding path without a
         * network call.
         */
        public void handleResponse(final byte[] bytes) {
            long startTime = System.currentTimeMillis();
            try {
                // In direct mode the body is the message itself; otherwise it is wrapped with a status code.
                if (this.parseDirectly) {
                    this.parseAndDeliver(ByteString.copyFrom(bytes));
                } else {
                    NetProtobuf.Response wrapper = NetProtobuf.Response.parseFrom(bytes);
                    if (LogUtil3.isEnabled()) {
                        // The payload size is measured in whole thousands of bytes by integer
                        // division: 7999 bytes gives 7 and the whole envelope is logged as JSON,
                        // while 8000 bytes gives 8 and only the count is logged.
                        int i = wrapper.getData().size() / 1000;
                        if (i <= 7) {
                            LogUtil3.infoSimple(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(wrapper));
                        } else {
                            LogUtil3.infoSimple(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 means success, and only then is the inner data parsed into T. Any
                    // other code, for example 5, produces a YGServerError carrying that code and
                    // the envelope's msg, and the data field is ignored.
                    if (wrapper.getCode() == 0) {
                        this.parseAndDeliver(wrapper.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(wrapper.getCode());
                        serverError.setMessage(wrapper.getMsg());
                        this.deliverError(serverError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Reached when either the envelope or the inner message fails to parse. The
                // ParseError copies the original stack trace and is sent through Volley's
                // deliverError, so it reaches the error listener given to the constructor. Other
                // runtime exceptions are not caught here.
                if (LogUtil3.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                this.deliverError(error);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677490L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a new message of the prototype's type merged from data; an empty ByteString
         * yields a message with every field at its default. When there is no success listener
         * nothing is parsed, so malformed data goes unnoticed in that case.
         */
        private void parseAndDeliver(final ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (this.successListener != null) {
                Listeners.SuccessListener<T> listener;
                // The listener is read under the lock and called outside it, so the callback never
                // runs while the lock is held.
                synchronized (this.lock) {
                    listener = this.successListener;
                }
                listener.onSuccess((T) this.prototype.newBuilderForType().mergeFrom(data).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677490L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
