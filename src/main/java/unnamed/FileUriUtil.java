/*
 * Sets an intent's data and MIME type to a file. On Android 7 and later it uses a content uri,
 * grants read permission and adds write permission when asked. On older versions it uses a plain
 * file uri.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/** Points an intent at a file: through the app's FileProvider on Android 7+, as a file uri before. */
public final class FileUriUtil {

    private FileUriUtil() {
    }

    public static void setFileDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority comes from AppState's handler and must match a provider declared for
            // the app.
            uri = FileProvider.getUriForFile(context, AppState.getInstance().getHandler().getFileProviderAuthority(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
    }
}
