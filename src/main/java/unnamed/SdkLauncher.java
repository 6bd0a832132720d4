/*
 * Static entry point that hands work to LoaderBuilder. Three factories return builders preset in
 * different ways. Three init overloads all go through initWithDirectory, which creates a new
 * builder and calls initialize with the context, path, optional name and optional callback. The
 * nested interfaces define hooks for finding and loading native libraries and for result, message
 * and unpack notices.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class SdkLauncher {
    /**
     * The private constructor leaves only the static methods usable.
     */
    private SdkLauncher() {
    }

    public static LoaderBuilder createDefaultBuilder() {
        return new LoaderBuilder().applyDefaults();
    }

    public static LoaderBuilder createWithLoader(MessageCallback callback) {
        return new LoaderBuilder().withLoader(callback);
    }

    public static LoaderBuilder createCallbackBuilder() {
        return new LoaderBuilder().applyCallbackDefaults();
    }

    /**
     * The third argument is forwarded as libName, and no result callback is passed.
     */
    public static void initWithPath(Context context, String path, String algo) {
        initWithDirectory(context, path, algo, null);
    }

    public static void init(Context context, String path) {
        initWithDirectory(context, path, null, null);
    }

    public static void initWithCallback(Context context, String path, ResultCallback callback) {
        initWithDirectory(context, path, null, callback);
    }

    public interface NativeLoader {
        String[] getSupportedAbis();

        String resolveLibPath(String token);

        String resolveLibName(String token);

        void onLibraryLoaded(String tag);

        void loadLibrary(String engineTag);
    }

    public interface ResultCallback {
        void success();

        void onError(Throwable error);
    }

    public interface MessageCallback {
        void onMessage(String message);
    }

    public interface UnpackCallback {
        void onUnpacked(Context context, String[] unpackedAbi, String archivePath, File libDir, LoaderBuilder builder);
    }

    /**
     * Each call creates its own LoaderBuilder, so no builder state is shared between init calls
     * made here.
     */
    public static void initWithDirectory(Context context, String path, String libName, ResultCallback callback) {
        LoaderBuilder builder = new LoaderBuilder();
        builder.initialize(context, path, libName, callback);
    }
}
