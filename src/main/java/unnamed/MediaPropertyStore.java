/*
 * Stores string key/value properties as a java.util.Properties payload: on Android 10 and later it
 * is the content of an image row in MediaStore's external images collection, and below that it is
 * a file at a fixed external-storage path. putProperty and getProperty check a feature flag and a
 * runtime permission, then pick the backend by SDK level. The MediaStore path calls
 * ensureMediaRecord first so that a row exists, then reads or rewrites the first row its query
 * returns. An MMKV marker records that a row was written, cachedUri and propertyCache hold the
 * chosen row and its values for the rest of the process, and deleteStaleMediaEntries removes the
 * other matching rows.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 媒体属性存储工具类
 * <p>
 * Android 10 及以上通过 MediaStore 中的图片记录保存属性，低版本通过外部存储中的文件保存属性。
 * </p>
 */
public class MediaPropertyStore {
    private static final String tag = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static volatile MediaPropertyStore instance;
    /**
     * MMKV key whose non-empty value means ensureMediaRecord has written a row; the value is the
     * millisecond string used in that row's name fields.
     */
    private static final String cachedUriKey = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final Uri externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Values keyed by property name, filled by MediaStore-path reads and writes; entries are added
     * here but never removed, so a key is read from the row at most once per process unless its
     * cached value is null.
     */
    private final Map<String, String> propertyCache = new HashMap<>();
    private final MMKV mmkvStore = MMKV.mmkvWithID(StringDecryptor.decode(new byte[]{}, new byte[]{}));
    /**
     * Once set, findFirstMediaUri returns this without a new query for the rest of the process.
     */
    private Uri cachedUri;
    private static final String fileNamePrefix = StringDecryptor.decode(new byte[]{}, new byte[]{}) + AppConstants4.flavorKey;
    private static final String relativeDirectory = StoragePaths.picturesDirectory + File.separator + StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Joins the external root, relativeDirectory, and fileNamePrefix plus a suffix into the
     * absolute path used by the pre-Android-10 read and write methods.
     */
    private static final String legacyFilePath = StoragePaths.externalRoot + File.separator + relativeDirectory + File.separator + fileNamePrefix + StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Private so that instances come only from getInstance.
     */
    private MediaPropertyStore() {
    }


    /**
     * 查找第一条媒体文件记录
     *
     * @return 第一条媒体文件的 Uri，如果未找到则返回 null
     */
    private Uri findFirstMediaUri() {
        // 先从缓存中获取
        if (cachedUri != null) {
            // A non-null cached row short-circuits the query, so later row insertions or deletions
            // are not seen by this method.
            return cachedUri;
        }

        String asUriStr = mmkvStore.decodeString(cachedUriKey);

        ContentResolver resolver = DeviceAppUtils.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String selection = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        // No sort order is passed, so "first" is whichever matching row the provider returns
        // first; the id is read from column 0 of the projection.
        Cursor cursor = resolver.query(externalImagesUri, projection, selection, selectionArgs, null);

        Uri firstMediaUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            int idColumn = 0;
            long id = cursor.getLong(idColumn);
            firstMediaUri = ContentUris.withAppendedId(externalImagesUri, id);
            String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + firstMediaUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // A null result leaves cachedUri unset, so the next call runs the query again.
        if (firstMediaUri != null) {
            // 更新缓存
            cachedUri = firstMediaUri;
        }
        return firstMediaUri;
    }

    /**
     * 获取 MediaPropertyStore 的单例实例（线程安全的双重校验锁）
     *
     * @return MediaPropertyStore 的单例对象
     */
    public static MediaPropertyStore getInstance() {
        // The volatile field plus the second null check under the lock keep two threads that both
        // saw null from creating two instances, while later calls skip locking.
        if (instance == null) {
            synchronized (MediaPropertyStore.class) {
                if (instance == null) {
                    instance = new MediaPropertyStore();
                }
            }
        }
        return instance;
    }

    /**
     * 查找最后一条媒体文件记录
     *
     * @return 最后一条媒体文件的 Uri，如果未找到则返回 null
     */
    private Uri findLastMediaUri() {
        ContentResolver resolver = DeviceAppUtils.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String selection = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        Cursor cursor = resolver.query(externalImagesUri, projection, selection, selectionArgs, null);

        Uri lastMediaUri = null;
        // Same query as findFirstMediaUri but takes the last row the cursor returns and never
        // caches, so ensureMediaRecord sees the current rows.
        if (cursor != null && cursor.moveToLast()) {
            int idColumn = 0;
            long id = cursor.getLong(idColumn);
            lastMediaUri = ContentUris.withAppendedId(externalImagesUri, id);
            String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + lastMediaUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return lastMediaUri;
    }

    /**
     * 在 Android 10 及以上版本，将属性写入媒体存储（MediaStore）
     *
     * @param key   属性键
     * @param value 属性值
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized void writePropertyToMediaStore(String key, String value) {
        // ensureMediaRecord runs first so that findFirstMediaUri has a row to return; if no row is
        // found the write is silently dropped.
        ensureMediaRecord();
        Uri uri = findFirstMediaUri();
        if (uri != null) {
            ContentResolver resolver = DeviceAppUtils.getApplication().getContentResolver();
            OutputStream os = null;
            InputStream is = null;
            try {
                try {
                    is = resolver.openInputStream(uri);
                } catch (Exception e) {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                }
                Properties props = new Properties();
                // Existing properties are loaded before the output is opened so the rewrite keeps
                // other keys; if the input failed to open, props is empty and the stored payload
                // holds only this key.
                if (is != null) {
                    props.load(is);
                }
                try {
                    os = resolver.openOutputStream(uri);
                } catch (Exception e) {
                }
                // Cache and row are touched only when an output stream opened.
                if (os != null) {
                    propertyCache.put(key, value);
                    props.setProperty(key, value);
                    props.store(os, StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IOException e) {
            } finally {
                // Each stream is closed in its own try so a failure closing one does not skip the
                // other.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * 在 Android 10 以下版本，将属性写入文件
     *
     * @param key   属性键
     * @param value 属性值
     */
    private synchronized void writePropertyToFile(String key, String value) {
        // Repeats putProperty's flag and permission checks, so the method also returns silently
        // when reached directly.
        if (!FeatureFlags.isLogEnabled()) {
            return;
        }
        if (!PermissionUtils.isGranted(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // Creates the file if it is absent so the FileInputStream below does not throw on the
        // first write; an empty file loads as empty Properties.
        FileUtils.createOrExistsFile(legacyFilePath);
        Properties props = new Properties();
        OutputStream os = null;
        InputStream is = null;
        try {
            is = new FileInputStream(legacyFilePath);
            props.load(is);
            // Opened only after load finishes, because FileOutputStream truncates the file;
            // opening it earlier would make load read an empty file and drop every other key.
            os = new FileOutputStream(legacyFilePath);
            props.setProperty(key, value);
            props.store(os, StringDecryptor.decode(new byte[]{}, new byte[]{}) + key + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 在 Android 10 及以上版本，从媒体存储（MediaStore）读取属性
     *
     * @param key          属性键
     * @param defaultValue 默认值
     * @return 读取到的属性值，如果未找到则返回默认值
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String getPropertyFromMediaStore(String key, String defaultValue) {
        // Runs before the cache lookup, so every read may query MMKV and MediaStore and may insert
        // a row even when the value is cached.
        ensureMediaRecord();
        if (propertyCache.containsKey(key)) {
            String cachedValue = propertyCache.get(key);
            // A cached null is treated as a miss and the row is read again.
            if (cachedValue != null) {
                return cachedValue;
            }
        }
        Uri uri = findFirstMediaUri();
        if (uri != null) {
            ContentResolver resolver = DeviceAppUtils.getApplication().getContentResolver();
            InputStream is = null;
            try {
                is = resolver.openInputStream(uri);
                Properties props = new Properties();
                props.load(is);
                String value = props.getProperty(key, defaultValue);
                // The cached value may be the caller's default for an absent key, so
                // getProperty("k", "a") followed by getProperty("k", "b") returns "a" both times.
                propertyCache.put(key, value);
                return value;
            } catch (Exception e) {
                StringDecryptor.decode(new byte[]{}, new byte[]{});
                return defaultValue;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * 删除指定的媒体文件记录
     *
     * @param resolver 内容解析器
     * @param uri      要删除的媒体文件的 Uri
     */
    private void deleteMediaEntry(ContentResolver resolver, Uri uri) {
        // Retry callback after the user answers the permission prompt: it deletes this row, then
        // restarts the sweep, because the loop stopped at the first recoverable exception; all
        // failures are ignored.
        try {
            resolver.delete(uri, null, null);
            deleteStaleMediaEntries();
        } catch (Exception ignored) {
        }
    }

    /**
     * 在 Android 10 以下版本，从文件中读取属性
     *
     * @param key          属性键
     * @param defaultValue 默认值
     * @return 读取到的属性值，如果未找到则返回默认值
     */
    private synchronized String getPropertyFromFile(String key, String defaultValue) {
        Properties props = new Properties();
        // A missing or unreadable file yields the default; nothing is cached, so each call reads
        // the file again.
        try (InputStream is = new FileInputStream(legacyFilePath)) {
            props.load(is);
            return props.getProperty(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 存储属性值，根据 Android 版本选择存储方式（MediaStore 或文件）
     *
     * @param key   属性键
     * @param value 属性值
     */
    public synchronized void putProperty(String key, String value) {
        // When the flag is off or the permission is missing the value is dropped with no error
        // reported.
        if (!FeatureFlags.isLogEnabled()) {
            return;
        }
        if (!PermissionUtils.isGranted(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // VERSION_CODES.Q is API level 29, Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            writePropertyToMediaStore(key, value);
        } else {
            writePropertyToFile(key, value);
        }
    }

    /**
     * 删除除当前保留记录之外的其他媒体文件记录
     */
    public synchronized void deleteStaleMediaEntries() {
        // The row to keep is the same one reads and writes use, so the property payload survives
        // the sweep.
        Uri retainedUri = findFirstMediaUri();
        ContentResolver resolver = DeviceAppUtils.getApplication().getContentResolver();
        String[] projection = new String[]{};
        String selection = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = new String[]{};
        // Uses the same kind of fixed selection as the lookups, so it walks the candidate rows
        // those methods choose from.
        Cursor cursor = resolver.query(externalImagesUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String columnValue = cursor.getString(cursor.getColumnIndex(StringDecryptor.decode(new byte[]{}, new byte[]{})));
                int idColumn = 0;
                long id = cursor.getLong(idColumn);
                Uri uri = ContentUris.withAppendedId(externalImagesUri, id);
                // Compares by string form; the retained row is skipped and every other row is
                // deleted.
                if (retainedUri.toString().equals(uri.toString())) {
                    continue;
                }
                try {
                    String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + uri;
                    resolver.delete(uri, null, null);
                } catch (Exception e) {
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    // On Android 10 and later, deleting media this app lacks write access to
                    // raises RecoverableSecurityException; it is handed to SAFTransActivity with a
                    // callback that retries this Uri, and the loop stops so only one prompt is
                    // pending; other exceptions are ignored and the sweep continues.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (e instanceof RecoverableSecurityException) {
                            SAFTransActivity.startIntentSenderForResult(DeviceAppUtils.getApplication(), (RecoverableSecurityException) e, () -> deleteMediaEntry(resolver, uri));
                            break;
                        }
                    }
                }
            }
            // Closed after the loop ends or breaks, so a pending prompt does not leave the cursor
            // open.
            cursor.close();
        }
    }

    /**
     * 确保媒体文件记录存在，如果不存在则插入新记录，并复制最后一条记录中的属性
     */
    public void ensureMediaRecord() {
        // Not synchronized itself; it runs under the lock when called from the MediaStore read and
        // write methods, but not when called directly.
        String asUriStr = mmkvStore.decodeString(cachedUriKey, "");
        if (!TextUtils.isEmpty(asUriStr)) {
            Uri uri = findFirstMediaUri();
            // With the marker set and a row found, nothing is inserted.
            if (uri != null) {
                return;
            }
            // The marker is cleared before inserting so that, if the insert or write below fails,
            // it stays empty and the next call tries again.
            mmkvStore.encode(cachedUriKey, "");
        }

        // Looked up before the insert so the copy source is an existing row rather than the new
        // one.
        Uri oldUri = findLastMediaUri();
        ContentValues values = new ContentValues();
        // One timestamp feeds the name fields and the marker, e.g. millis "1234" names the row
        // fileNamePrefix + "1234" and stores "1234" under cachedUriKey.
        String millis = String.valueOf(System.currentTimeMillis());

        values.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), fileNamePrefix + millis);
        values.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), fileNamePrefix + millis);
        values.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), relativeDirectory);
        values.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));

        ContentResolver resolver = DeviceAppUtils.getApplication().getContentResolver();
        // A null result skips all writing and leaves the marker empty.
        Uri newUri = resolver.insert(externalImagesUri, values);
        if (newUri != null) {
            OutputStream os = null;
            try {
                os = resolver.openOutputStream(newUri);
                if (os != null) {
                    // With no earlier row the new one gets an empty Properties payload holding
                    // only the header comment, and the marker is set.
                    if (oldUri == null) {
                        Properties props = new Properties();
                        props.store(os, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        mmkvStore.encode(cachedUriKey, millis);
                    } else {
                        StringDecryptor.decode(new byte[]{}, new byte[]{});
                        InputStream is = null;
                        try {
                            try {
                                is = resolver.openInputStream(oldUri);
                            } catch (Exception e) {
                                StringDecryptor.decode(new byte[]{}, new byte[]{});
                            }
                            Properties props = new Properties();
                            if (is != null) {
                                // If the old row could not be opened, props stays empty and the
                                // new row gets no copied keys, yet the marker is still set below.
                                props.load(is);
                            }
                            String message = StringDecryptor.decode(new byte[]{}, new byte[]{}) + props.stringPropertyNames();
                            StringDecryptor.decode(new byte[]{}, new byte[]{});
                            props.store(os, StringDecryptor.decode(new byte[]{}, new byte[]{}));
                            // Set only after store returns, so an IOException while copying leaves
                            // the marker empty and the next call inserts another row.
                            mmkvStore.encode(cachedUriKey, millis);
                        } catch (IOException e) {
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                // The output stream is closed in all cases, including when the copy branch failed.
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * 获取属性值，根据 Android 版本选择读取方式（MediaStore 或文件）
     *
     * @param key          属性键
     * @param defaultValue 默认值
     * @return 读取到的属性值，如果未找到则返回默认值
     */
    public synchronized String getProperty(String key, String defaultValue) {
        // When the flag is off or the permission is missing, storage is never touched and the
        // caller's default is returned.
        if (!FeatureFlags.isLogEnabled()) {
            return defaultValue;
        }
        if (!PermissionUtils.isGranted(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
            return defaultValue;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getPropertyFromMediaStore(key, defaultValue);
        } else {
            return getPropertyFromFile(key, defaultValue);
        }
    }

    /**
     * 可恢复安全异常的回调，当前不做任何处理
     *
     * @param e 可恢复的安全异常
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void handleRecoverable(RecoverableSecurityException e) {

    }
}
