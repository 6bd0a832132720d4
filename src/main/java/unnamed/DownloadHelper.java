/*
 * Static helpers decide whether a download can end before any transfer starts, and declare the
 * callback interfaces that download code implements. Each dispatch method runs one check (path
 * conflict, already completed, file already on disk). When the check hits, it builds a message
 * with MessageFactory, sends it through the FileMessageRouter singleton and returns true so the
 * caller can stop; otherwise it returns false and sends nothing. A static application Context is
 * kept alongside for code that has no Context of its own.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

/**
 * 下载任务帮助类
 */
public class DownloadHelper {

    /**
     * Holds whatever setAppContext last stored and is null until then; the lint suppression only
     * silences the warning about a Context held in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * 当下载或文件存在同一个路径，但是文件id不同的时候，给用户报错
     */
    public static boolean dispatchPathConflict(int downloadId,
                                        long soFarBytes,
                                        String targetFilePath,
                                        String fileName,
                                        DownloadChecker checker) {
        // Without both the file name and the target path the checker is never asked and the method
        // reports no conflict.
        if (fileName != null && targetFilePath != null) {
            // The checker's result for this path and download id decides the outcome: 0 means no
            // conflict, and any other value becomes the first argument of the
            // PathConflictException.
            final int id = checker.getProgress(targetFilePath, downloadId);
            if (id != 0) {
                FileMessageRouter.getInstance().dispatch(MessageFactory.createErrorMessage(downloadId, soFarBytes,
                        new PathConflictException(id, targetFilePath, fileName)));
                // True means an error message has already been dispatched for this download, so
                // the caller should not start it.
                return true;
            }
        }

        return false;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 当文件已经下载完成的时候，给用户报回调
     */
    public static boolean dispatchAlreadyCompleted(int downloadId,
                                            FileDownloadModel model,
                                            DownloadChecker checker,
                                            boolean autoPatch) {

        // Completion is judged entirely by the checker; the completed message takes its byte
        // counts from the same model, so soFar and total are whatever the model holds.
        if (checker.isComplete(model)) {
            FileMessageRouter.getInstance().dispatch(MessageFactory.createCompletedMessage(downloadId,
                    model.getSoFar(), model.getTotal(), autoPatch));
            return true;
        }

        return false;
    }

    /**
     * 当文件在磁盘已经存在的时候，给用户报回调
     */
    public static boolean dispatchFileExists(int downloadId,
                                      String targetFilePath,
                                      boolean isDir,
                                      boolean autoPatch) {
        // A directory target never counts as an existing file, even if it exists on disk.
        if (isDir) return false;

        if (targetFilePath != null) {
            final File file = new File(targetFilePath);
            // Only existence is checked, not size or content; the File object itself goes into the
            // message.
            if (file.exists()) {
                FileMessageRouter.getInstance().dispatch(MessageFactory
                        .createFileExistsMessage(downloadId, file, autoPatch));
                return true;
            }
        }
        return false;
    }

    /**
     * 下载文件校验
     */
    public interface Validator {

        /**
         * Lets callers switch validation off without removing the validator.
         */
        boolean isEnabled();

        /**
         * Download validator
         *
         * @param file 待校验的文件
         * @throws IOException 读取失败
         */
        Result validate(File file) throws IOException;
    }

    public interface Provider {

        /**
         * Supplies the DownloadStore instance that download code uses.
         */
        DownloadStore provide();
    }

    /**
     * 协议处理工厂
     */
    public interface StreamFactory {

        /**
         * Build the stream handle for Connection.
         *
         * @param connectionUrl Download File's Url
         * @return stream handle
         */
        HttpConnection createStream(String connectionUrl) throws IOException;
    }

    /**
     * 请求结果接口
     */
    public interface ResultListener {

        /**
         * Returns an int status to the caller for each reported result; the meaning of the values
         * is defined by the implementation.
         */
        int reportStatus(int code,
                                 String id,
                                 String fileMd5,
                                 boolean rewritable);

        int reportCheck(
                         String key,
                         String value,
                         boolean checked);

    }

    /**
     * 异常处理器
     */
    public interface ErrorCodeMapper {

        /**
         * Turns a code plus error type, message and extra value into a single int code.
         */
        int mapErrorCode(
                                 int code,
                                String errorType,
                                String errorMsg,
                                 long errorExt);
    }

}
