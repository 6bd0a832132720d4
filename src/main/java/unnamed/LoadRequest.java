/*
 * Immutable holder for one image-load request: key, config, target size, tag, options, callback,
 * progress listener and lock are each set once in the constructor and read through public final
 * fields.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LoadRequest {
    public final String key;
    public final Config config;
    public final Handler2 targetSize;
    public final String tag;
    public final ImageOptions options;
    public final ImageCallback callback;
    public final ProgressListener progressListener;
    /**
     * The lock is supplied by the caller and is only stored here. This class never acquires it.
     */
    public final ReentrantLock lock;

    /**
     * The fourth argument, string2, becomes tag. The assignment order differs from the parameter
     * order, but each field gets its own argument.
     */
    public LoadRequest(String string, Config config, Handler2 targetSize, String string2, ImageOptions imageOptions, ImageCallback imageCallback, ProgressListener progressListener, ReentrantLock reentrantLock) {
        this.key = string;
        this.config = config;
        this.targetSize = targetSize;
        this.options = imageOptions;
        this.callback = imageCallback;
        this.progressListener = progressListener;
        this.lock = reentrantLock;
        this.tag = string2;
    }
}
