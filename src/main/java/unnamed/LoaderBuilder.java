package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads a native library: first the system way; if that fails (or when forced), the library is copied out of
 * the APK's lib/ABI folder for the first ABI the device supports into the app's lib folder and loaded from there.
 */
public class LoaderBuilder {
    private final SdkLauncher.NativeLoader loader = new NativeLibLoader();
    private SdkLauncher.MessageCallback messages;
    private boolean force;

    /** Always copy the library out of the APK again, even if the system could load it. */
    public LoaderBuilder applyDefaults() {
        force = true;
        return this;
    }

    /** Progress messages go to the log. */
    public LoaderBuilder applyCallbackDefaults() {
        messages = message -> Log.d("LoaderBuilder", message);
        return this;
    }

    public LoaderBuilder withLoader(SdkLauncher.MessageCallback callback) {
        messages = callback;
        return this;
    }

    /** Loads the library; with a callback this runs on a background thread and reports there. */
    public void initialize(final Context context, final String library, final String version,
                           final SdkLauncher.ResultCallback callback) {
        if (callback == null) {
            load(context, library, version);
            return;
        }
        new Thread(() -> {
            try {
                load(context, library, version);
                callback.success();
            } catch (Throwable e) {
                callback.onError(e);
            }
        }).start();
    }

    private void load(Context context, String library, String version) {
        if (!force) {
            try {
                loader.loadLibrary(library);
                log("loaded " + library + " from the system");
                return;
            } catch (UnsatisfiedLinkError e) {
                log("system load of " + library + " failed: " + e.getMessage());
            }
        }
        String fileName = loader.resolveLibName(library);
        File target = new File(context.getDir("lib", Context.MODE_PRIVATE),
                version == null ? fileName : fileName + "." + version);
        if (force || !target.exists()) {
            unpack(context, fileName, target);
        }
        loader.onLibraryLoaded(target.getAbsolutePath());
        log("loaded " + library + " from " + target);
    }

    private void unpack(Context context, String fileName, File target) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            for (String abi : loader.getSupportedAbis()) {
                ZipEntry entry = apk.getEntry("lib/" + abi + "/" + fileName);
                if (entry == null) {
                    continue;
                }
                try (InputStream in = apk.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                log("unpacked " + fileName + " for " + abi);
                return;
            }
        } catch (Exception e) {
            target.delete();
            throw new UnsatisfiedLinkError("cannot unpack " + fileName + ": " + e);
        }
        throw new UnsatisfiedLinkError(fileName + " is not in the APK for " + String.join(",", loader.getSupportedAbis()));
    }

    private void log(String message) {
        if (messages != null) {
            messages.onMessage(message);
        }
    }
}
