package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.io.File;

/** The download messages a task's listener gets when a download needs no work or cannot start, made by the served library. */
public final class MessageFactory {
    private MessageFactory() {
    }

    public static MessageSnapshot createErrorMessage(int id, long soFarBytes, Throwable error) {
        return MessageSnapshotTaker.catchException(id, soFarBytes, error);
    }

    public static MessageSnapshot createCompletedMessage(int id, long soFarBytes, long totalBytes, boolean flowDirectly) {
        return MessageSnapshotTaker.catchWarn(id, soFarBytes, totalBytes, flowDirectly);
    }

    public static MessageSnapshot createFileExistsMessage(int id, File file, boolean flowDirectly) {
        return MessageSnapshotTaker.catchCanReusedOldFile(id, file, flowDirectly);
    }
}
