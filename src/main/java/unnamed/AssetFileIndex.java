/*
 * Maps remote URLs to files bundled in the app's assets and opens them as streams. The order is
 * init, then the optional setBaseDir and setCacheEnabled, then startScan. With caching on, a
 * background thread walks the asset tree and records file paths relative to baseDir. open2 then
 * matches a URL's path against those recorded paths by suffix. stop halts the walk and clears the
 * recorded paths.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

// 本地 assets 文件处理类
public class AssetFileIndex {
    // AssetFileIndex 所依赖的 Context
    private Context context;
    /**
     * Relative asset file paths. This is a copy-on-write set, so the scan thread can add entries
     * while open2 iterates over it.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    // Asset 文件的根目录，在访问 Asset 文件时会裁剪掉根目录字符串
    private String baseDir = "";
    // 线程终止标志
    private boolean stopped = false;
    // 是否启动缓存
    private boolean cacheEnabled = false;

    private static volatile AssetFileIndex instance;

    public static AssetFileIndex getInstance() {
        if (instance == null) {
            synchronized (AssetFileIndex.class) {
                if (instance == null) {
                    instance = new AssetFileIndex();
                }
            }
        }
        return instance;
    }

    /**
     * Strips everything up to and including the first "baseDir/". For example, with baseDir "web",
     * the path "web/js/a.js" is stored as "js/a.js".
     */
    private void addAssetPath(String filePath) {
        String base = baseDir + File.separator;
        if (!TextUtils.isEmpty(baseDir)) {
            int pos = filePath.indexOf(base);
            if (pos >= 0) {
                filePath = filePath.substring(pos + base.length());
            }
        }
        assetPaths.add(filePath);
    }

    /**
     * Walks the tree breadth-first. Any entry whose listing is empty counts as a file, so an empty
     * folder is recorded as well. An IOException ends the walk and keeps whatever was already
     * collected.
     */
    private AssetFileIndex scanDirectory(String directory) {

        try {
            LinkedList<String> directories = new LinkedList<>();
            String[] root = context.getAssets().list(directory);
            for(String c : root){
                String path = directory + File.separator + c;
                // 子项列表为空视为文件，否则视为文件夹
                if(context.getAssets().list(path).length == 0) {
                    addAssetPath(path);
                } else {
                    directories.add(path);
                }
            }

            // The stopped flag is checked once per queued directory, so stop ends the walk before
            // the next folder is expanded.
            while(!directories.isEmpty() && !stopped){
                String d = directories.removeFirst();

                String[] files = context.getAssets().list(d);
                if(files.length == 0) {
                    addAssetPath(d);
                } else {
                    for (String f: files) {
                        if(context.getAssets().list(d + File.separator + f).length == 0) {
                            addAssetPath(d + File.separator + f);
                        } else {
                            directories.add(d + File.separator + f);
                        }
                    }
                }

            }
        } catch (IOException e) {
        }

        return this;
    }

    /**
     * Returns the URL's path with its first character removed when the path starts with the
     * decoded prefix. A one-character path is returned unchanged. A malformed URL yields an empty
     * string, which open2 turns into null.
     */
    private String toAssetPath(String url) {
        String path = "";
        try {
            URL url1 = new URL(url);
            path = url1.getPath();
            if (path.startsWith(StringDecryptor.decode(new byte[]{},new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public AssetFileIndex setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    public AssetFileIndex setBaseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    // 获取远程 url 所对应的本地 assets 文件的输入流
    public InputStream open2(String path) {
        String assetPath = toAssetPath(path);

        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        // With caching off, the asset is opened directly under baseDir and no scan is needed.
        if (!cacheEnabled) {
            return TextUtils.isEmpty(baseDir)? openAsset(assetPath) : openAsset(baseDir + File.separator + assetPath);
        } else {
            if (assetPaths != null) {
                // Returns the first recorded path that is a suffix of the URL path. For example,
                // "static/js/a.js" matches the entry "js/a.js". Before the scan has recorded a
                // match, this returns null.
                for (String k: assetPaths) {
                    if (assetPath.endsWith(k)) {
                        return TextUtils.isEmpty(baseDir)? openAsset(k) : openAsset(baseDir + File.separator + k);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns null rather than throwing when the asset cannot be opened.
     */
    public InputStream openAsset(String file) {
        try {
            return context.getAssets().open(file);
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Must be called before startScan or open2, because it supplies the context and creates the
     * path set.
     */
    public AssetFileIndex init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        stopped = false;
        return this;
    }

    /**
     * Starts a scan only when caching is enabled and nothing has been recorded yet. Calling it
     * again after a completed scan does nothing.
     */
    public AssetFileIndex startScan() {
        if (!cacheEnabled) {
            return this;
        }

        if (assetPaths.size() == 0) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    scan(AssetFileIndex.this, baseDir);
                }
            });
            t.start();
        }
        return this;
    }

    public static AssetFileIndex scan(AssetFileIndex ins, String l) {
        return ins.scanDirectory(l);
    }

    public static String getBaseDir(AssetFileIndex ins) {
        return ins.baseDir;
    }

    public void stop() {
        stopped = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }
}
