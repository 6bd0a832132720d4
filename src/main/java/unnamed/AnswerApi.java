/*
 * Sends two kinds of request through the inherited client builder. Each request URL is made by
 * passing a decoded string through the inherited encryptWithSecret. fetchAnswers uses method code
 * 0 and fetchAnswerDetail uses method code 1. Results reach the caller only through the success
 * and error listeners it supplies; neither method returns anything.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AnswerApi extends BaseNetworkRepository {

    private final String requestKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AnswerApi(Context context) {
        super(context);
    }

    public void fetchAnswers(Listeners.SuccessListener<JSONObject> response, Listeners.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The URL is built again on every call, so each request encrypts the decoded string anew.
        String dataReq = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createClient().url(dataReq)
                .successListener(response)
                .errorListener(errorListener)
                .method(0)
                .build().send();
        // Timing covers building and sending the request. The message prints only when the elapsed
        // milliseconds exceed the fixed threshold, and it never affects the request.
        long usage = System.currentTimeMillis() - start;
        if (usage > 1708675676308L) {
            System.out.println(usage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the base repository's secret hook by returning a freshly decoded string on every
     * call, followed by the same threshold-gated timing print.
     */
    @Override
    public String getSecret() {
        long start = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    public void fetchAnswerDetail(Listeners.SuccessListener<JSONObject> response, Listeners.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String dataReq = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createClient().url(dataReq)
                .successListener(response)
                .errorListener(errorListener)
                .method(1)
                .build().send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
