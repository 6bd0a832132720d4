package unnamed;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The answer quiz's clip cache: clips are fetched once into the cache dir and played from there when ready. */
public class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> pending = Collections.synchronizedSet(new HashSet<>());

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    File fileFor(String url) {
        File dir = new File(Utils.getApp().getCacheDir(), "answer_video");
        return new File(dir, EncryptUtils.encryptMD5ToString(url));
    }

    /** Where to play url from: the cached file when it is complete, else the url itself. */
    public String pathOf(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        File file = fileFor(url);
        return file.isFile() ? file.getAbsolutePath() : url;
    }

    public String getExamPath(String playUrl) {
        return pathOf(playUrl);
    }

    /** Path of a shared clip picked from TokenPool. */
    public String getGroupPath(String key) {
        return pathOf(TokenPool.getInstance().getUrl(key));
    }

    /** Caches the clip of a new group's first exam. */
    public void saveExamUrl(String url, int examId) {
        cacheUrl(url);
    }

    public void cacheExam(String playUrl, int examId) {
        cacheUrl(playUrl);
    }

    public void cacheUrl(final String url) {
        if (url == null || !url.startsWith("http") || fileFor(url).isFile() || !pending.add(url)) {
            return;
        }
        executor.execute(() -> {
            File file = fileFor(url);
            File part = new File(file.getPath() + ".part");
            try {
                file.getParentFile().mkdirs();
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                part.renameTo(file);
            } catch (Exception e) {
                part.delete();
            } finally {
                pending.remove(url);
            }
        });
    }
}
