package unnamed;

import java.io.File;

/** Hands each check and download callback on to the user's listeners and to the polling handler. */
public class ParamBuilder implements TaskListener, CacheListener {
    private TaskListener listener;
    private CacheListener errorListener;
    private UpdateTask handler;

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void setErrorListener(CacheListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setHandler(UpdateTask handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(UpdateInfo info) {
        if (listener != null) listener.onSuccess(info);
        if (handler != null) handler.onSuccess(info);
    }

    @Override
    public void onCancel() {
        if (listener != null) listener.onCancel();
        if (handler != null) handler.onCancel();
    }

    @Override
    public void onRetry() {
        if (listener != null) listener.onRetry();
        if (handler != null) handler.onRetry();
    }

    @Override
    public void onFailure(Throwable t) {
        if (listener != null) listener.onFailure(t);
        if (handler != null) handler.onFailure(t);
    }

    @Override
    public void onResult(UpdateInfo info) {
        if (listener != null) listener.onResult(info);
        if (handler != null) handler.onResult(info);
    }

    @Override
    public void onFinish() {
        if (listener != null) listener.onFinish();
        if (handler != null) handler.onFinish();
    }

    @Override
    public void onProgress(long progress, long totalSize) {
        if (errorListener != null) errorListener.onProgress(progress, totalSize);
        if (handler != null) handler.onProgress(progress, totalSize);
    }

    @Override
    public void onFileReady(File file) {
        if (errorListener != null) errorListener.onFileReady(file);
        if (handler != null) handler.onFileReady(file);
    }

    @Override
    public void onStart() {
        if (errorListener != null) errorListener.onStart();
        if (handler != null) handler.onStart();
    }

    @Override
    public void onError(Throwable throwable) {
        if (errorListener != null) errorListener.onError(throwable);
        if (handler != null) handler.onError(throwable);
    }
}
