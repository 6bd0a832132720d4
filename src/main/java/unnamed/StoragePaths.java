package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public interface StoragePaths {
    String externalRoot = Environment.getExternalStorageDirectory().getPath();
    String picturesDirectory = Environment.DIRECTORY_PICTURES + File.separator + AppConstants4.flavorKey;

    class Storage {
        /** Points the app's storage folders (the image cache among them) at this context's cache folder. */
        public static void updateStorageRoot(Context context) {
            File root = context.getExternalCacheDir();
            StoragePaths2.BaseDir.subDir = (root != null ? root : context.getCacheDir()).getPath();
        }
    }
}
