/*
 * A FileBasedTask whose execute step always returns false and whose cleanup step throws
 * FileNotFoundException when the task's file fails the AppUtils3 APK validity check.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceChecker extends FileBasedTask {
    @Override
    public boolean doExecute() throws Exception {
        return false;
    }

    @Override
    public void doCleanup() throws Exception {
        if (!AppUtils3.isApkValid(DeviceAppUtils.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
