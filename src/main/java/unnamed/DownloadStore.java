/*
 * Describes storage for file-download state. A FileDownloadModel is looked up, added and updated
 * by integer task id, per-connection ConnectionModel entries are kept per task, and all models can
 * be walked or edited in bulk through a DownloadModelBatch.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore {

    /**
     * Returns the connection entries saved for the given task id.
     */
    List<ConnectionModel> getTasks(int id);
    boolean remove(int id);

    void clearById(int id);
    void clear();
    /**
     * A batch can be iterated, and it adds models at the end or at an index, removes them, or
     * clears them all.
     */
    interface DownloadModelBatch extends Iterable<FileDownloadModel> {

        void appendModel(FileDownloadModel model);

        void insertModel(int index, FileDownloadModel model);

        void removeModel(FileDownloadModel model);

        void clearModels();
    }

    void addModel(FileDownloadModel downloadModel);

    void updateModel(FileDownloadModel downloadModel);

    void updateFileInfo(int id, long totalBytes, String etag, String filename);

    void updateStatus(int id, int status);

    void updateError(int id, Throwable error);

    /**
     * Unlike updateError, this also records the byte count reached when the error happened.
     */
    void updateErrorAt(int id, Throwable error, long soFar);

    void updateSoFarBytes(int id, long soFarLen);

    void updateTotalBytes(int id, long totalLen);

    void updateFileSize(int id, long totalLen);

    /**
     * Updates progress for one block or connection of a task, picked by its index.
     */
    void updateBlockBytes(int id, int index, long soFar);

    void pauseTask(int id);

    /**
     * Saves a task's URL and byte counts in one call.
     */
    void saveTask(int id, String url, long soFarBytes, long totalBytes, int downloadedId);

    void deleteById(int id);

    DownloadModelBatch getBatch();

    FileDownloadModel findModel(int id);

    void saveTaskInfo(ConnectionModel taskInfo);
}
