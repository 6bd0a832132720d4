/*
 * Fluent builder that collects the collaborators for one task and hands itself to
 * AdTaskDispatcher, either at once with enqueue or after attaching a delayed callback with
 * schedule. An unset getter falls back to the matching object from the UpdateConfig2 the builder
 * was made from, and all but getDispatcher store that fallback so later calls return the same
 * object. A ParamBuilder is created in the constructor with the factory's listener and error
 * handler and is returned by both getParams and getOptions, so addParams and setOptions change the
 * same object. cancel only acts after schedule has run.
 */
package unnamed;

public class JobBuilder {
    private UpdateConfig2 factory;
    private HttpRequestBuilder data;
    private FileBasedTask dispatcher;
    private UrlTaskCreator callback;
    private AbstractAdDialogController policy;
    private BaseDialogController trigger;
    private Tag tag;
    private LoaderBuilder2 extras;
    private UpdateTask handler;
    private AdLoadPolicy listener;
    private ParamBuilder params;
    private boolean scheduled;
    private Scheduler scheduler;
    private Class<? extends DownloadTask> workerClass;
    private Class<? extends Downloader> receiverClass;
    private ThrowingPredicate retryPolicy;

    /**
     * Private; use create or from. The params listener and error listener start from the factory,
     * so a job built without addParams or setOptions still reports to the defaults.
     */
    private JobBuilder(UpdateConfig2 factory) {
        this.factory = factory;
        params = new ParamBuilder();
        params.setListener(factory.getListener());
        params.setErrorListener(factory.getErrorHandler());
    }

    /**
     * Uses the shared UpdateConfig2 instance as the source of defaults.
     */
    public static JobBuilder create() {
        return from(UpdateConfig2.getInstance());
    }

    public static JobBuilder from(UpdateConfig2 factory) {
        return new JobBuilder(factory);
    }

    public JobBuilder setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public Class<? extends DownloadTask> getWorkerClass() {
        if (workerClass == null) {
            workerClass = factory.getParserClass();
        }
        return workerClass;
    }

    public Tag getTag() {
        if (tag == null) {
            tag = factory.getDownloadHandler();
        }
        return tag;
    }

    public JobBuilder setCallback(UrlTaskCreator callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Unlike the other getters, the factory checker is not stored, so each call with no dispatcher
     * set asks the factory again.
     */
    public FileBasedTask getDispatcher() {
        FileBasedTask d = dispatcher;
        if (d == null) {
            d = factory.getChecker();
        }
        return d;
    }

    public JobBuilder setDispatcher(FileBasedTask dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public AdLoadPolicy getListener() {
        if (listener == null) {
            listener = factory.getRequestBuilder();
        }
        return listener;
    }

    public JobBuilder setTrigger(BaseDialogController trigger) {
        this.trigger = trigger;
        return this;
    }

    /**
     * Order matters: the handler gets this job and the delay, params gets the handler, and
     * scheduled is set before dispatch so cancel can reach the handler. A DefaultHandler is
     * created here if none was set.
     */
    public void schedule(long delay) {
        UpdateTask taskHandler = getOrCreateHandler();
        taskHandler.attachCallback(this, delay);
        params.setHandler(taskHandler);
        scheduled = true;
        AdTaskDispatcher.getInstance().execute2(this);
    }

    public JobBuilder setWorkerClass(Class<? extends DownloadTask> workerClass) {
        this.workerClass = workerClass;
        return this;
    }

    /**
     * Returns the policy field, filled from the factory's installer when unset.
     */
    public AbstractAdDialogController getHandler() {
        if (policy == null) {
            policy = factory.getInstaller();
        }
        return policy;
    }

    /**
     * Returns the trigger field, filled from the factory's data provider when unset.
     */
    public BaseDialogController getPolicy() {
        if (trigger == null) {
            trigger = factory.getDataProvider();
        }
        return trigger;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public LoaderBuilder2 getExtras() {
        if (extras == null) {
            extras = factory.getHttpHandler();
        }
        return extras;
    }

    public JobBuilder setPolicy(AbstractAdDialogController policy) {
        this.policy = policy;
        return this;
    }

    public JobBuilder setHandler(UpdateTask handler) {
        this.handler = handler;
        return this;
    }

    public JobBuilder setExtras(LoaderBuilder2 extras) {
        this.extras = extras;
        return this;
    }

    /**
     * Dispatches immediately without attaching a handler; scheduled stays false, so cancel does
     * nothing for an enqueued job.
     */
    public void enqueue() {
        AdTaskDispatcher.getInstance().execute2(this);
    }

    public TaskListener getParams() {
        return params;
    }

    public HttpRequestBuilder getData() {
        if (data == null) {
            data = factory.getCheckEntity();
        }
        return data;
    }

    /**
     * A null listener restores the factory default instead of clearing it.
     */
    public JobBuilder addParams(TaskListener listener) {
        if (listener == null) {
            params.setListener(factory.getListener());
        } else {
            params.setListener(listener);
        }
        return this;
    }

    public final UpdateConfig2 getFactory() {
        return factory;
    }

    public JobBuilder setReceiverClass(Class<? extends Downloader> receiverClass) {
        this.receiverClass = receiverClass;
        return this;
    }

    /**
     * Creates a DefaultHandler on first use and keeps it, so schedule and cancel reach the same
     * handler.
     */
    public UpdateTask getOrCreateHandler() {
        if (handler == null) {
            handler = new DefaultHandler();
        }
        return handler;
    }

    public JobBuilder setData(HttpRequestBuilder data) {
        this.data = data;
        return this;
    }

    public Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = factory.getDownloader();
        }
        return scheduler;
    }

    public Class<? extends Downloader> getReceiverClass() {
        if (receiverClass == null) {
            receiverClass = factory.getDownloaderClass();
        }
        return receiverClass;
    }

    public JobBuilder setRetryPolicy(ThrowingPredicate retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public UrlTaskCreator getCallback() {
        if (callback == null) {
            callback = factory.requireUpdateParser();
        }
        return callback;
    }

    /**
     * A null errorListener restores the factory error handler instead of clearing it.
     */
    public JobBuilder setOptions(CacheListener errorListener) {
        if (errorListener == null) {
            params.setErrorListener(factory.getErrorHandler());
        } else {
            params.setErrorListener(errorListener);
        }
        return this;
    }

    public JobBuilder setListener(AdLoadPolicy listener) {
        this.listener = listener;
        return this;
    }

    public JobBuilder setTag(Tag tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Only clears the callback once schedule has run, by which point schedule has filled handler
     * through getOrCreateHandler.
     */
    public void cancel() {
        if (scheduled) {
            handler.clearCallback();
        }
    }

    /**
     * Replaces any data set earlier with a new request holding only this URL.
     */
    public JobBuilder setDataString(String url) {
        data = new HttpRequestBuilder().setUrl(url);
        return this;
    }

    public ThrowingPredicate getRetryPolicy() {
        if (retryPolicy == null) {
            retryPolicy = factory.getVersionChecker();
        }
        return retryPolicy;
    }

    /**
     * Returns the same params object as getParams, typed as CacheListener.
     */
    public CacheListener getOptions() {
        return params;
    }

}
