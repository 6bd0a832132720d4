package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LoadRequest {
    public final String key;
    public final Config config;
    public final Handler2 handler;
    public final String tag;
    public final ImageOptions listener;
    public final ImageCallback loader;
    public final ProgressListener options;
    public final ReentrantLock lock;

    public LoadRequest(String string, Config config, Handler2 handler, String string2, ImageOptions imageOptions, ImageCallback imageCallback, ProgressListener progressListener, ReentrantLock reentrantLock) {
        this.key = string;
        this.config = config;
        this.handler = handler;
        this.listener = imageOptions;
        this.loader = imageCallback;
        this.options = progressListener;
        this.lock = reentrantLock;
        this.tag = string2;
    }
}
