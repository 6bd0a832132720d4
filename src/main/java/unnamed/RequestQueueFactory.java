/*
 * Builds Volley request queues that send over OkHttp and cache responses on disk, and keeps two
 * lazily created shared instances. The getters are synchronized so concurrent first calls create
 * only one queue each.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueFactory {

    private static RequestQueue contextQueue;

    private static RequestQueue appQueue;

    private static RequestQueue defaultQueue;

    private RequestQueueFactory() {

    }

    public static synchronized RequestQueue getContextQueue(final Context context) {

        // Thread count is fixed at first creation; later calls reuse the queue whatever context
        // they pass, so the first caller's context is kept.
        int processorCount = Runtime.getRuntime().availableProcessors();

        if (contextQueue == null) {

            // At least six threads: with 4 cores, max(6, 3) gives 6; with 12 cores, 11.
            contextQueue = createQueue(context, Math.max(6, processorCount - 1));

        }

        return contextQueue;

    }

    public static synchronized RequestQueue getAppQueue() {

        int processorCount = Runtime.getRuntime().availableProcessors();

        if (appQueue == null) {

            Application app = DeviceAppUtils.getApplication();

            // At most four threads: with 8 cores, min(4, 7) gives 4; with 2 cores, 1.
            appQueue = createQueue(app, Math.min(4, processorCount - 1));

        }

        return appQueue;

    }

    /**
     * Not cached: each call creates a new OkHttp client, cache and queue.
     */
    public static RequestQueue createQueue(Context context, int threadCount) {

        final File cacheDir = new File(context.getCacheDir(), StringDecryptor.decode(new byte[]{}, new byte[]{}));

        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

        OkHttpStack okHttpStack = new OkHttpStack(okHttpClient);

        BasicNetwork network = new BasicNetwork(okHttpStack);

        // Responses are delivered one at a time on AsyncTask's serial executor, not on the main
        // thread, so listeners must not touch views directly.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));

        // The queue dispatches nothing until started, so it is started before being handed out.
        queue.start();

        return queue;

    }

}
