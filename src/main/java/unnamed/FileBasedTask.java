/*
 * Base class for an operation on one file, with a listener. A caller first calls init to set the
 * listener and file, then calls execute. execute runs the subclass's doExecute only when the file
 * exists. execute does not call doCleanup.
 */
package unnamed;

import java.io.File;

/**
 * 文件操作任务
 */
public abstract class FileBasedTask {
    public UpdateInfo listener;

    public File file;

    /**
     * Must be called before execute; otherwise file is null and execute returns false.
     */
    public final void init(UpdateInfo updateInfo, File file) {
        this.listener = updateInfo;
        this.file = file;
    }

    /**
     * 执行操作
     *
     * @return 是否执行成功
     */
    public final boolean execute() {
        // A null or missing file returns false without calling doExecute.
        if (this.file != null && file.exists()) {
            try {
                return doExecute();
            } catch (Exception e) {
                // Any exception from doExecute is printed and turned into a false result.
                e.printStackTrace();
            }
        }
        return false;
    }

    public abstract void doCleanup() throws Exception;

    public abstract boolean doExecute() throws Exception;
}
