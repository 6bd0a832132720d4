package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {
    String externalRoot = Environment.getExternalStorageDirectory().getPath();
    String picturesDirectory = Environment.DIRECTORY_PICTURES + File.separator + AppConstants4.flavorKey;
}
