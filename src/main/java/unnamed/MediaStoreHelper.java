/*
 * Finds and creates entries in the MediaStore image and download collections on external storage
 * through the application's ContentResolver, on Android Q and later. Each lookup queries its
 * collection with a selection string from FileStringUtil.decode, reads column 0 of the first row
 * as the row id and appends it to the collection URI, and closes the cursor before returning. The
 * get-or-insert methods return that URI when a row is found; otherwise they insert a ContentValues
 * row built from the caller's values and return the result of the insert. deleteDownload goes
 * through findDownload and deletes only a row that it found.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29, so callers on older versions must use another
 * path.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {

    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    public static Uri getOrInsertImage(String fileName, String mimeType, String relativePath) {
        ContentResolver contentResolver = DeviceAppUtils.getApplication().getContentResolver();
        Uri targetUri = null;
        Cursor cursor = contentResolver.query(
                imagesUri,
                new String[] {},
                FileStringUtil.decode(new byte[]{}, new byte[]{}),
                new String[] {},
                null
        );
        // moveToFirst returns false on an empty result, which leaves targetUri null; when several
        // rows match, only the first is used.
        if (cursor != null && cursor.moveToFirst()) {
            // ContentUris.withAppendedId turns an id such as 42 into the collection URI followed
            // by /42.
            targetUri = ContentUris.withAppendedId(imagesUri, cursor.getLong(0));
            FileStringUtil.decode(new byte[]{}, new byte[]{});
            String message = FileStringUtil.decode(new byte[]{}, new byte[]{}) + targetUri;
        }
        // The cursor is closed on both paths before the insert or the return, so it is not held
        // open across the insert.
        if (null != cursor) {
            cursor.close();
        }
        if (null != targetUri) {
            return targetUri;
        } else {
            // No row was found, so a new row is inserted with four decoded column keys; here the
            // fourth value is also a decoded constant rather than a parameter, and the return
            // value is whatever insert gives, which is null if the provider rejects the row.
            ContentValues insertValues = new ContentValues();
            insertValues.put(FileStringUtil.decode(new byte[]{}, new byte[]{}), fileName);
            insertValues.put(FileStringUtil.decode(new byte[]{}, new byte[]{}), mimeType);
            insertValues.put(FileStringUtil.decode(new byte[]{}, new byte[]{}), relativePath);
            insertValues.put(FileStringUtil.decode(new byte[]{}, new byte[]{}), FileStringUtil.decode(new byte[]{}, new byte[]{}));
            return contentResolver.insert(imagesUri, insertValues);
        }
    }

    public static Uri getOrInsertDownload(String fileName, String mimeType, String relativePath, String fileNameExpanded) {
        ContentResolver contentResolver = DeviceAppUtils.getApplication().getContentResolver();
        Uri targetUri = null;
        Cursor cursor = contentResolver.query(
                downloadsUri,
                new String[] {},
                FileStringUtil.decode(new byte[]{}, new byte[]{}),
                new String[] {},
                null
        );
        if (cursor != null && cursor.moveToFirst()) {
            targetUri = ContentUris.withAppendedId(downloadsUri, cursor.getLong(0));
            FileStringUtil.decode(new byte[]{}, new byte[]{});
            String message = FileStringUtil.decode(new byte[]{}, new byte[]{}) + targetUri;
        }
        if (null != cursor) {
            cursor.close();
        }
        if (null != targetUri) {
            return targetUri;
        } else {
            // Same fallback as in getOrInsertImage, except that the fourth value comes from
            // fileNameExpanded.
            ContentValues insertValues = new ContentValues();
            insertValues.put(FileStringUtil.decode(new byte[]{}, new byte[]{}), fileName);
            insertValues.put(FileStringUtil.decode(new byte[]{}, new byte[]{}), mimeType);
            insertValues.put(FileStringUtil.decode(new byte[]{}, new byte[]{}), relativePath);
            insertValues.put(FileStringUtil.decode(new byte[]{}, new byte[]{}), fileNameExpanded);
            return contentResolver.insert(downloadsUri, insertValues);
        }
    }

    /**
     * Does nothing when findDownload returns null; otherwise it deletes by the row's own URI, so
     * no selection is needed.
     */
    public static void deleteDownload(String fileName) {
        ContentResolver contentResolver = DeviceAppUtils.getApplication().getContentResolver();
        Uri fileUri = MediaStoreHelper.findDownload(fileName);
        if (null != fileUri) {
            contentResolver.delete(fileUri, null, null);
        }
    }

    /**
     * Same lookup as getOrInsertImage but without the insert: null means no row matched or the
     * query returned no cursor.
     */
    public static Uri findImage(String fileName) {
        ContentResolver contentResolver = DeviceAppUtils.getApplication().getContentResolver();
        Uri targetUri = null;
        Cursor cursor = contentResolver.query(
                imagesUri,
                new String[] {},
                FileStringUtil.decode(new byte[]{}, new byte[]{}),
                new String[] {},
                null
        );
        if (cursor != null && cursor.moveToFirst()) {
            targetUri = ContentUris.withAppendedId(imagesUri, cursor.getLong(0));
            FileStringUtil.decode(new byte[]{}, new byte[]{});
            String message = FileStringUtil.decode(new byte[]{}, new byte[]{}) + targetUri;
        }
        if (null != cursor) {
            cursor.close();
        }
        return targetUri;
    }

    /**
     * The download counterpart of findImage; deleteDownload relies on it.
     */
    public static Uri findDownload(String fileNameExpanded) {
        ContentResolver contentResolver = DeviceAppUtils.getApplication().getContentResolver();
        Uri targetUri = null;
        Cursor cursor = contentResolver.query(
                downloadsUri,
                new String[] {},
                FileStringUtil.decode(new byte[]{}, new byte[]{}),
                new String[] {},
                null
        );
        if (cursor != null && cursor.moveToFirst()) {
            targetUri = ContentUris.withAppendedId(downloadsUri, cursor.getLong(0));
            FileStringUtil.decode(new byte[]{}, new byte[]{});
            String message = FileStringUtil.decode(new byte[]{}, new byte[]{}) + targetUri;
        }
        if (null != cursor) {
            cursor.close();
        }
        return targetUri;
    }
}
