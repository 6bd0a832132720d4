/*
 * Specializes BaseEventReporter by supplying an endpoint built from a decoded key. Result handling
 * and flushing go to the parent, wrapped in the same elapsed-time print check used elsewhere.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonLogUploader extends BaseEventReporter {
    /**
     * Decoded once when the class loads and shared by all instances.
     */
    private static final String endpointKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public JsonLogUploader(Context ctx) {
        super(ctx);
    }

    @Override
    public void onResult(JSONObject result) {
        long ll = System.currentTimeMillis();
        super.onResult(result);
        long l1 = System.currentTimeMillis() - ll;
        if (l1 > 1708675677404L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long l = System.currentTimeMillis();
        super.flush();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677404L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the endpoint on each call by passing the key to the inherited signWithDefaultKey.
     */
    @Override
    public String getEndpoint() {
        long l = System.currentTimeMillis();
        String str = signWithDefaultKey(endpointKey);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708675677404L) {
            System.out.println(l1 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
