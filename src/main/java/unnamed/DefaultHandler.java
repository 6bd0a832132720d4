package unnamed;

import java.io.File;

/** Polls again after each check or download that ends without an install. */
public class DefaultHandler extends UpdateTask {
    @Override
    public void onFinish() {
        scheduleRestart();
    }

    @Override
    public void onFailure(Throwable throwable) {
        scheduleRestart();
    }

    @Override
    public void onCancel() {
        scheduleRestart();
    }

    @Override
    public void onError(Throwable throwable) {
        scheduleRestart();
    }

    @Override
    public void onFileReady(File file) {
        scheduleRestart();
    }
}
