package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig2 {

    private static UpdateConfig2 instance;

    private Scheduler downloader;

    private DataHolder checkEntity;

    private Tag downloadHandler;

    private Trigger dataProvider;

    private Policy installer;

    private DownloadListener errorHandler;

    private Dispatcher checker;

    private Listener2 requestBuilder;

    private Options listener;

    private DownloadStarter httpHandler;

    private RetryPolicy versionChecker;

    private Callback3 updateParser;

    private Class<? extends Worker> parserClass;

    private Class<? extends Receiver> downloaderClass;

    private ExecutorService executor;

    public static UpdateConfig2 getInstance() {
        if (instance == null) {
            instance = new UpdateConfig2();
        }
        return instance;
    }

    public static UpdateConfig2 newInstance() {
        return new UpdateConfig2();
    }

    public static void setDebug(boolean debug) {
        PluginLogger.debug = debug;
    }

    public UpdateConfig2 setParserClass(Class<? extends Worker> parserClass) {
        this.parserClass = parserClass;
        return this;
    }

    public UpdateConfig2 setRequestBuilder(Listener2 requestBuilder) {
        this.requestBuilder = requestBuilder;
        return this;
    }

    public UpdateConfig2 setDownloaderClass(Class<? extends Receiver> downloaderClass) {
        this.downloaderClass = downloaderClass;
        return this;
    }

    public UpdateConfig2 setDownloader(Scheduler downloader) {
        this.downloader = downloader;
        return this;
    }

    public UpdateConfig2 setDownloadHandler(Tag downloadHandler) {
        this.downloadHandler = downloadHandler;
        return this;
    }

    /**
     * default is UpdateDialog
     */
    public UpdateConfig2 setDataProvider(Trigger dataProvider) {
        this.dataProvider = dataProvider;
        return this;
    }

    /**
     * Default use ApkDownloadDialog
     */
    public UpdateConfig2 setHttpHandler(DownloadStarter httpHandler) {
        this.httpHandler = httpHandler;
        return this;
    }

    /**
     * default use InstallConfirmDialog
     */
    public UpdateConfig2 setInstaller(Policy installer) {
        this.installer = installer;
        return this;
    }

    public UpdateConfig2 setErrorHandler(DownloadListener errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public UpdateConfig2 setListener(Options listener) {
        this.listener = listener;
        return this;
    }

    public UpdateConfig2 setChecker(Dispatcher checker) {
        this.checker = checker;
        return this;
    }

    public UpdateConfig2 setVersionChecker(RetryPolicy versionChecker) {
        this.versionChecker = versionChecker;
        return this;
    }

    public UpdateConfig2 setUpdateParser(Callback3 updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig2 setCheckEntity(DataHolder checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig2 setUrl(String url) {
        this.checkEntity = new DataHolder().setUrl(url);
        return this;
    }

    public Listener2 getRequestBuilder() {
        if (requestBuilder == null) {
            requestBuilder = new WifiOnlyRule();
        }
        return requestBuilder;
    }

    public Scheduler getDownloader() {
        if (downloader == null) {
            downloader = new DefaultUpdateDownloader();
        }
        return downloader;
    }

    public Class<? extends Receiver> getDownloaderClass() {
        if (downloaderClass == null) {
            downloaderClass = UrlConnectionHttpEngine.class;
        }
        return downloaderClass;
    }

    public Tag getDownloadHandler() {
        if (downloadHandler == null) {
            downloadHandler = new DefaultDownloadHandler();
        }
        return downloadHandler;
    }

    public Trigger getDataProvider() {
        if (dataProvider == null) {
            dataProvider = new UpdateDialog();
        }
        return dataProvider;
    }

    public DownloadStarter getHttpHandler() {
        if (httpHandler == null) {
            httpHandler = new ApkDownloadDialog();
        }
        return httpHandler;
    }

    public DownloadListener getErrorHandler() {
        return errorHandler;
    }

    public Options getListener() {
        return listener;
    }

    public Dispatcher getChecker() {
        if (checker == null) {
            checker = new DefaultUpdateChecker();
        }
        return checker;
    }

    public RetryPolicy getVersionChecker() {
        if (versionChecker == null) {
            versionChecker = new VersionCodeFilter();
        }
        return versionChecker;
    }

    public Class<? extends Worker> getParserClass() {
        if (parserClass == null) {
            parserClass = DefaultParser.class;
        }
        return parserClass;
    }

    public Callback3 requireUpdateParser() {
        if (updateParser == null) {
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    public Policy getInstaller() {
        if (installer == null) {
            installer = new InstallConfirmDialog();
        }
        return installer;
    }

    public DataHolder getCheckEntity() {
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.getUrl())) {
            return checkEntity;
        }
        throw new IllegalArgumentException("Do not set url in CheckEntity");
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

}
