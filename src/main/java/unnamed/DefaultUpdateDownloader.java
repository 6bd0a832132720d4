/*
 * Hands a downloaded APK at the given path to the system installer through a view intent that
 * carries a FileProvider content uri.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/** Installs the downloaded APK through the system installer. */
public class DefaultUpdateDownloader extends Scheduler {
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    @Override
    public void upload(Context context, String path, UpdateInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider", so it must match a provider the
        // app declares, or getUriForFile fails instead of returning a uri.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), APK_MIME_TYPE);
        context.startActivity(intent);
    }
}
