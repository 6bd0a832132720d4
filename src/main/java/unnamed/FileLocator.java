/*
 * Maps a URL to a file on disk. A single lazily created instance first reduces the URL to its path
 * without the leading slash. It then walks a directory tree depth-first and returns the first
 * regular file whose name ends that path.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileLocator {
    /**
     * volatile, together with the second null check inside the synchronized block, makes sure
     * threads that race on the first call share one instance.
     */
    private static volatile FileLocator instance;

    public static FileLocator getInstance() {
        if (instance == null) {
            synchronized (FileLocator.class) {
                if (instance == null) {
                    instance = new FileLocator();
                }
            }
        }
        return instance;
    }

    /**
     * 根据URL获取文件路径path
     */
    public String extractUrlPath(String url) {
        // Stays empty when the URL is malformed, so callers get "" instead of an exception.
        String encoded = "";
        try {
            encoded = new URL(url).getPath();
            if (encoded.startsWith("/")) {
                if (encoded.length() == "/".length()) {
                    return encoded;
                }
                encoded = encoded.substring("/".length());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * 根据URL的路径，在目录中递归查找文件名匹配的文件
     */
    public File findFileByPath(File dir, String url) {
        // The path is derived again at each level of recursion, and every level compares against
        // the same URL.
        String encoded = this.extractUrlPath(url);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // Entries are visited in the order listFiles returns them, and a match found in a
            // subdirectory ends the search before any later sibling is checked.
            for (File file : files) {
                if (file.isDirectory()) {
                    File maybe = this.findFileByPath(file, url);
                    if (maybe != null) {
                        return maybe;
                    }
                } else if (encoded.endsWith(file.getName())) {
                    return file;
                }
            }
        } else {
            if (encoded.endsWith(dir.getName())) {
                return dir;
            }
        }
        return null;
    }
}
