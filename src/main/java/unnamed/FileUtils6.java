/*
 * Looks up a File in an ImageCache by key, then either deletes it or returns it; a null lookup is
 * handled the same as a file that does not exist.
 */
package unnamed;

import java.io.File;

public final class FileUtils6 {
    private FileUtils6() {
    }

    public static boolean deleteFile(String str, ImageCache imageCache) {
        File file = imageCache.get(str);
        // Short-circuiting means delete runs only on an existing file, and false covers both a
        // missing file and a failed delete.
        return file != null && file.exists() && file.delete();
    }

    public static File getExistingFile(String str, ImageCache imageCache) {
        File file = imageCache.get(str);
        if (file == null || !file.exists()) {
            return null;
        }
        return file;
    }
}
