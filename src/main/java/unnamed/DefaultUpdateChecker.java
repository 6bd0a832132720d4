package unnamed;

/** Downloads every time, and takes a download only when its file is there and not empty. */
public class DefaultUpdateChecker extends FileBasedTask {
    @Override
    public boolean doExecute() {
        return false;
    }

    @Override
    public void doCleanup() throws Exception {
        if (file == null || !file.isFile() || file.length() == 0) {
            throw new java.io.FileNotFoundException("update package missing: " + file);
        }
    }
}
