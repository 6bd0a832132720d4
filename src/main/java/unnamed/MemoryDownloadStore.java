/*
 * Keeps download models and per-download connection lists in two SparseArrays keyed by download
 * id, each guarded by synchronizing on the array itself. Models are added, replaced, looked up and
 * removed; connection entries are appended by saveTaskInfo, copied out by getTasks, have their
 * offset updated by block index and are dropped by pauseTask. Most progress, status, error and
 * byte-count updates have empty bodies, so only the model object handed to updateModel or addModel
 * carries that data here, and getBatch yields an iterator with nothing in it.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A memory store which caches all of the download data.
 */
public class MemoryDownloadStore implements DownloadStore {

  /**
   * Each array has its own lock, so no single method changes both arrays under one lock.
   */
  public final SparseArray<FileDownloadModel> modelsById;
  public final SparseArray<List<ConnectionModel>> tasksById;

  public MemoryDownloadStore() {
    modelsById = new SparseArray<>();
    tasksById = new SparseArray<>();
  }

  public static MemoryDownloadStoreFactory newFactory() {
    return new MemoryDownloadStoreFactory();
  }

  @Override
  public FileDownloadModel findModel(int downloadId) {
    synchronized (modelsById) {
      return modelsById.get(downloadId);
    }
  }

  @Override
  public void clear() {
    synchronized (modelsById) {
      // Only models are cleared; connection lists in tasksById stay in place.
      modelsById.clear();
    }
  }

  @Override
  public List<ConnectionModel> getTasks(final int id) {
    // A new list is returned, so adding or removing entries in it leaves the store untouched,
    // while the ConnectionModel objects inside are the same instances; an unknown id gives an
    // empty list, never null.
    final List<ConnectionModel> tasks = new ArrayList<>();
    final List<ConnectionModel> foundList;
    synchronized (tasksById) {
      foundList = tasksById.get(id);
    }

    if (foundList != null) {
      tasks.addAll(foundList);
    }

    return tasks;
  }

  @Override
  public void updateErrorAt(int id, Throwable e, long savedCorruptedBytes) {

  }

  @Override
  public void saveTaskInfo(ConnectionModel taskInfo) {
    final int downloadId = taskInfo.getId();

    synchronized (tasksById) {
      // The list is created on the first connection for an id; duplicates are not checked, so
      // saving the same model twice adds it twice.
      List<ConnectionModel> tasks = tasksById.get(downloadId);
      if (tasks == null) {
        tasks = new ArrayList<>();
        tasksById.put(downloadId, tasks);
      }
      tasks.add(taskInfo);
    }
  }

  @Override
  public void pauseTask(int id) {
    synchronized (tasksById) {
      // Drops every connection entry for the id, while its model stays in modelsById.
      tasksById.remove(id);
    }
  }

  @Override
  public void updateBlockBytes(int id, int blockId, long value) {
    synchronized (tasksById) {
      final List<ConnectionModel> downloadTaskInfoList = tasksById.get(id);
      if (downloadTaskInfoList == null) {
        return;
      }

      // Only the first entry whose index equals blockId is updated; an unknown id or block is
      // ignored without error.
      for (final ConnectionModel taskInfo : downloadTaskInfoList) {
        if (taskInfo.getIndex() == blockId) {
          taskInfo.setCurrentOffset(value);
          return;
        }
      }
    }
  }


  @Override
  public void updateModel(FileDownloadModel model) {
    if (model == null) {
      DeprecationHelper.warn(this, "update but model == null!");
      return;
    }

    // If a model with this id exists it is replaced by the new object, otherwise addModel stores
    // it; either way the passed model ends up stored under its id.
    final FileDownloadModel old = findModel(model.getId());
    if (old != null) {
      synchronized (modelsById) {
        modelsById.remove(model.getId());
        modelsById.put(model.getId(), model);
      }
    } else {
      addModel(model);
    }
  }

  @Override
  public void updateSoFarBytes(int id, long soFarBytes) {
  }

  @Override
  public void updateStatus(int id, int status) {
  }

  @Override
  public void updateError(int id, Throwable throwable) {

  }

  @Override
  public void saveTask(int id, String key, long soFarBytes, long totalBytes, int percent) {

  }

  @Override
  public void deleteById(int id) {

  }

  @Override
  public void clearById(int id) {

  }

  @Override
  public void addModel(FileDownloadModel downloadModel) {
    synchronized (modelsById) {
      modelsById.put(downloadModel.getId(), downloadModel);
    }
  }

  @Override
  public void updateTotalBytes(int id, long total) {

  }


  /**
   * only remove file download model from memory cache.
   */
  @Override
  public boolean remove(int downloadId) {
    // Returns true whether or not anything was stored under the id.
    synchronized (modelsById) {
      modelsById.remove(downloadId);
    }

    return true;
  }

  /**
   * Just return the {@link EmptyModelList}.
   */
  @Override
  public DownloadModelBatch getBatch() {
    // A new empty batch on each call; its mutators do nothing, so nothing added through it is
    // kept.
    return new EmptyModelList();
  }

  @Override
  public void updateFileInfo(int downloadId, long newTotalBytes, String newEtag, String originEtag) {

  }

  @Override
  public void updateFileSize(int downloadId, long newTotalBytes) {
    // A size change just evicts the cached model, so findModel returns null for this id until the
    // model is added again.
    remove(downloadId);
  }

  /**
   * do nothing
   */
  public class EmptyModelList implements DownloadModelBatch {

    @Override
    public Iterator<FileDownloadModel> iterator() {
      return new EmptyModelIterator();
    }

    @Override
    public void removeModel(FileDownloadModel model) {

    }

    @Override
    public void clearModels() {

    }

    @Override
    public void appendModel(FileDownloadModel model) {

    }

    @Override
    public void insertModel(int position, FileDownloadModel model) {

    }
  }

  /**
   * hasNext is always false, so a for-each loop never reaches next, which returns null.
   */
  public class EmptyModelIterator implements Iterator<FileDownloadModel> {

    @Override
    public boolean hasNext() {
      return false;
    }

    @Override
    public FileDownloadModel next() {
      return null;
    }

    @Override
    public void remove() {
    }
  }

  /**
   * Builds a new, separate store on each provide call.
   */
  public static class MemoryDownloadStoreFactory implements DownloadHelper.Provider {
    @Override
    public DownloadStore provide() {
      return new MemoryDownloadStore();
    }
  }
}
