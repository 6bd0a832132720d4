/*
 * Holds the collaborators an update flow uses: the check request, downloaders, dialogs, parsers, a
 * load rule, listeners and an executor. Setters store a value and return this so calls can be
 * chained. Most getters create a default when nothing was set and keep it, so a later setter
 * replaces the default only for subsequent reads. getErrorHandler and getListener return whatever
 * was set, possibly null. requireUpdateParser and getCheckEntity throw instead of defaulting.
 * getInstance shares one lazily created object, while newInstance gives an independent
 * configuration.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig2 {

    /**
     * Shared object returned by getInstance; objects made by newInstance are not stored here.
     */
    private static UpdateConfig2 instance;

    private Scheduler downloader;

    private HttpRequestBuilder checkEntity;

    private Tag downloadHandler;

    private BaseDialogController dataProvider;

    private AbstractAdDialogController installer;

    private CacheListener errorHandler;

    private FileBasedTask checker;

    private AdLoadPolicy requestBuilder;

    private TaskListener listener;

    private LoaderBuilder2 httpHandler;

    private ThrowingPredicate versionChecker;

    private UrlTaskCreator updateParser;

    private Class<? extends DownloadTask> parserClass;

    private Class<? extends Downloader> downloaderClass;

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
        // Sets a static flag on PluginLogger, so it applies to every configuration, not just this
        // one.
        PluginLogger.enabled = debug;
    }

    public UpdateConfig2 setParserClass(Class<? extends DownloadTask> parserClass) {
        this.parserClass = parserClass;
        return this;
    }

    public UpdateConfig2 setRequestBuilder(AdLoadPolicy requestBuilder) {
        this.requestBuilder = requestBuilder;
        return this;
    }

    public UpdateConfig2 setDownloaderClass(Class<? extends Downloader> downloaderClass) {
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
    public UpdateConfig2 setDataProvider(BaseDialogController dataProvider) {
        this.dataProvider = dataProvider;
        return this;
    }

    /**
     * Default use ApkDownloadDialog
     */
    public UpdateConfig2 setHttpHandler(LoaderBuilder2 httpHandler) {
        this.httpHandler = httpHandler;
        return this;
    }

    /**
     * default use InstallConfirmDialog
     */
    public UpdateConfig2 setInstaller(AbstractAdDialogController installer) {
        this.installer = installer;
        return this;
    }

    public UpdateConfig2 setErrorHandler(CacheListener errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public UpdateConfig2 setListener(TaskListener listener) {
        this.listener = listener;
        return this;
    }

    public UpdateConfig2 setChecker(FileBasedTask checker) {
        this.checker = checker;
        return this;
    }

    public UpdateConfig2 setVersionChecker(ThrowingPredicate versionChecker) {
        this.versionChecker = versionChecker;
        return this;
    }

    public UpdateConfig2 setUpdateParser(UrlTaskCreator updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig2 setCheckEntity(HttpRequestBuilder checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig2 setUrl(String url) {
        // Replaces any earlier checkEntity with a new builder that holds only this URL, discarding
        // settings made through setCheckEntity.
        this.checkEntity = new HttpRequestBuilder().setUrl(url);
        return this;
    }

    public AdLoadPolicy getRequestBuilder() {
        if (requestBuilder == null) {
            // The WifiOnlyRule default is stored, so later calls return the same object.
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

    public Class<? extends Downloader> getDownloaderClass() {
        if (downloaderClass == null) {
            // Stores a class reference rather than an object.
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

    public BaseDialogController getDataProvider() {
        if (dataProvider == null) {
            dataProvider = new UpdateDialog();
        }
        return dataProvider;
    }

    public LoaderBuilder2 getHttpHandler() {
        if (httpHandler == null) {
            httpHandler = new ApkDownloadDialog();
        }
        return httpHandler;
    }

    public CacheListener getErrorHandler() {
        // There is no default, so this returns null unless setErrorHandler was called.
        return errorHandler;
    }

    public TaskListener getListener() {
        return listener;
    }

    public FileBasedTask getChecker() {
        if (checker == null) {
            checker = new DefaultUpdateChecker();
        }
        return checker;
    }

    public ThrowingPredicate getVersionChecker() {
        if (versionChecker == null) {
            versionChecker = new VersionCodeFilter();
        }
        return versionChecker;
    }

    public Class<? extends DownloadTask> getParserClass() {
        if (parserClass == null) {
            parserClass = DefaultParser.class;
        }
        return parserClass;
    }

    public UrlTaskCreator requireUpdateParser() {
        if (updateParser == null) {
            // Unlike the other getters there is no default parser, so setUpdateParser must be
            // called before this is used.
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    public AbstractAdDialogController getInstaller() {
        if (installer == null) {
            installer = new InstallConfirmDialog();
        }
        return installer;
    }

    public HttpRequestBuilder getCheckEntity() {
        // A checkEntity whose getUrl() is null or empty throws just like a missing checkEntity.
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.getUrl())) {
            return checkEntity;
        }
        throw new IllegalArgumentException("Do not set url in CheckEntity");
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            // The two-thread pool is created on first use and reused for every later call on this
            // configuration, so at most two submitted tasks run at once.
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

}
