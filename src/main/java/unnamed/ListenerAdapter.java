/*
 * Gives empty bodies for the seven download callbacks it overrides from TaskListener2, so a
 * subclass overrides only the events it needs.
 */
package unnamed;

public class ListenerAdapter extends TaskListener2 {

    @Override
    public void onPending(DownloadTask2 task) {
    }

    @Override
    public void onStarted(DownloadTask2 task) {

    }

    @Override
    public void onPrepared(DownloadTask2 task) {

    }

    @Override
    public void onProgress(DownloadTask2 task, int currentOffset, int speed) {

    }

    @Override
    public void onBlockComplete(DownloadTask2 task, int blockIndex, int blockSize) {

    }

    @Override
    public void onBlockStarted(DownloadTask2 task, int blockIndex, int blockSize) {

    }

    @Override
    public void onFailed(DownloadTask2 task, Throwable throwable) {

    }
}
