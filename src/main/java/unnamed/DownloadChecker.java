/*
 * Interface for checking a download's progress by URL and id, and whether a FileDownloadModel has
 * finished.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadChecker {
    int getProgress(final String url, final int id);

    boolean isComplete(final FileDownloadModel model);
}
