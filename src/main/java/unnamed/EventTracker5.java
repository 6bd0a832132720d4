/*
 * Sends analytics-style events and fires one-off requests through the networking base class.
 * recordAsync hands the work to TaskExecutor, whose task calls timedInsert, which calls report on
 * that worker. report passes the URL and JSON payload to the EventReporter3 instance for the
 * inherited context. flushPending instead builds a request with the inherited createClient builder
 * and logs once the response succeeds. getSecret supplies the string the base class asks
 * subclasses for.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventTracker5 extends BaseNetworkRepository {

    public EventTracker5(Context context) {
        super(context);
    }

    /**
     * Runs inside the task posted by recordAsync, so the report call blocks that worker thread,
     * not the caller.
     */
    private void timedInsert(String url, JSONObject par) {
        long t1 = System.currentTimeMillis();
        report(url, par);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1708675677398L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  异步上报
     */
    public void recordAsync(final String url, final JSONObject par) {
        long t1 = System.currentTimeMillis();
        // The call returns as soon as the task is posted. The lambda holds references to url and
        // par, not copies, so changes the caller makes to par afterwards may be seen when the task
        // runs.
        TaskExecutor.post(() -> timedInsert(url, par));
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1708675677398L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 同步上报事件
     */
    public void report(String url, final JSONObject par) {
        long t1 = System.currentTimeMillis();
        // Looks up the EventReporter3 instance on every call, using the context field the base
        // class holds.
        EventReporter3.getInstance(context).report(url, par);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1708675677398L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSecret() {
        long t1 = System.currentTimeMillis();
        // Overrides the base-class hook and rebuilds the string on every call rather than caching
        // it.
        String result = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1708675677398L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求指定地址，成功后记录日志
     */
    public void flushPending(String url) {
        long t1 = System.currentTimeMillis();
        // Only a success callback is attached, so nothing in this method reacts to a failed
        // request. The timeout of 0 and the null tag are passed to the builder unchanged.
        createClient()
                .url(url)
                .timeout(0)
                .tag(null)
                .onSuccess(response -> {
                    long t1a = System.currentTimeMillis();
                    // Logs a fixed message with a null tag and does not read the response.
                    LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    long w = System.currentTimeMillis() - t1a;
                    if (w > 1708675677398L) {
                        System.out.println(w + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1708675677398L) {
            System.out.println(t2 + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
