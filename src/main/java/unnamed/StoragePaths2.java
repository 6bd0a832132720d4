package unnamed;

/** Folders the app keeps its files in; set from the app's context when the start sets up storage. */
public class StoragePaths2 {
    public static class BaseDir {
        public static String subDir;
    }
}
