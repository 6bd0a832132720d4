package unnamed;

public class JobBuilder {
    private Factory factory;
    private DataHolder data;
    private Dispatcher dispatcher;
    private Callback3 callback;
    private Policy policy;
    private Trigger trigger;
    private Tag tag;
    private DownloadStarter extras;
    private Handler2 handler;
    private Listener2 listener;
    private ParamBuilder params;
    private boolean scheduled;
    private Scheduler scheduler;
    private Class<? extends Worker> workerClass;
    private Class<? extends Receiver> receiverClass;
    private RetryPolicy retryPolicy;

    private JobBuilder(Factory factory) {
        this.factory = factory;
        params = new ParamBuilder();
        params.setListener(factory.getListener());
        params.setErrorListener(factory.getErrorHandler());
    }

    public static JobBuilder create() {
        return from(Factory.getInstance());
    }

    public static JobBuilder from(Factory factory) {
        return new JobBuilder(factory);
    }

    public JobBuilder setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public Class<? extends Worker> getWorkerClass() {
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

    public JobBuilder setCallback(Callback3 callback) {
        this.callback = callback;
        return this;
    }

    public Dispatcher getDispatcher() {
        Dispatcher d = dispatcher;
        if (d == null) {
            d = factory.getChecker();
        }
        return d;
    }

    public JobBuilder setDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public Listener2 getListener() {
        if (listener == null) {
            listener = factory.getRequestBuilder();
        }
        return listener;
    }

    public JobBuilder setTrigger(Trigger trigger) {
        this.trigger = trigger;
        return this;
    }

    public void schedule(long delay) {
        Handler2 taskHandler = getOrCreateHandler();
        taskHandler.attachCallback(this, delay);
        params.setHandler(taskHandler);
        scheduled = true;
        EventBus2.getInstance().execute2(this);
    }

    public JobBuilder setWorkerClass(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
        return this;
    }

    public Policy getHandler() {
        if (policy == null) {
            policy = factory.getInstaller();
        }
        return policy;
    }

    public Trigger getPolicy() {
        if (trigger == null) {
            trigger = factory.getDataProvider();
        }
        return trigger;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public DownloadStarter getExtras() {
        if (extras == null) {
            extras = factory.getHttpHandler();
        }
        return extras;
    }

    public JobBuilder setPolicy(Policy policy) {
        this.policy = policy;
        return this;
    }

    public JobBuilder setHandler(Handler2 handler) {
        this.handler = handler;
        return this;
    }

    public JobBuilder setExtras(DownloadStarter extras) {
        this.extras = extras;
        return this;
    }

    public void enqueue() {
        EventBus2.getInstance().execute2(this);
    }

    public TaskListener getParams() {
        return params;
    }

    public DataHolder getData() {
        if (data == null) {
            data = factory.getCheckEntity();
        }
        return data;
    }

    public JobBuilder addParams(TaskListener listener) {
        if (listener == null) {
            params.setListener(factory.getListener());
        } else {
            params.setListener(listener);
        }
        return this;
    }

    public final Factory getFactory() {
        return factory;
    }

    public JobBuilder setReceiverClass(Class<? extends Receiver> receiverClass) {
        this.receiverClass = receiverClass;
        return this;
    }

    public Handler2 getOrCreateHandler() {
        if (handler == null) {
            handler = new DefaultHandler();
        }
        return handler;
    }

    public JobBuilder setData(DataHolder data) {
        this.data = data;
        return this;
    }

    public Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = factory.getDownloader();
        }
        return scheduler;
    }

    public Class<? extends Receiver> getReceiverClass() {
        if (receiverClass == null) {
            receiverClass = factory.getDownloaderClass();
        }
        return receiverClass;
    }

    public JobBuilder setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public Callback3 getCallback() {
        if (callback == null) {
            callback = factory.requireUpdateParser();
        }
        return callback;
    }

    public JobBuilder setOptions(CacheListener errorListener) {
        if (errorListener == null) {
            params.setErrorListener(factory.getErrorHandler());
        } else {
            params.setErrorListener(errorListener);
        }
        return this;
    }

    public JobBuilder setListener(Listener2 listener) {
        this.listener = listener;
        return this;
    }

    public JobBuilder setTag(Tag tag) {
        this.tag = tag;
        return this;
    }

    public void cancel() {
        if (scheduled) {
            handler.clearCallback();
        }
    }

    public JobBuilder setDataString(String url) {
        data = new DataHolder().setUrl(url);
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        if (retryPolicy == null) {
            retryPolicy = factory.getVersionChecker();
        }
        return retryPolicy;
    }

    public CacheListener getOptions() {
        return params;
    }

}
