/*
 * Read-only view of one download's state: its id, URL and file name, byte progress, status flags,
 * failure cause, block size, speed and retry count.
 */
package unnamed;

public interface DownloadInfo {
    int getId();

    String getUrl();

    String getFileName();

    long getDownloadedBytes();

    long getTotalBytes();

    boolean isResumable();

    byte getStatus();

    boolean isPaused();

    boolean isCompleted();

    Throwable getThrowable();

    int getBlockSize();

    int getSpeed();

    int getRetryCount();
}
