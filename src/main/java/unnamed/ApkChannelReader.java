/*
 * Works out the app's channel and reads extra values packed into the APK. getChannel returns the
 * cached static channel if it is set, otherwise asks ApkChannelUtils. If that gives nothing, it
 * falls back to one scan of the APK's zip entry names and keeps a token only if it parses as an
 * integer. readChannelMap and readChannelInfo work apart from that cache: they parse a JSON object
 * stored under CHANNEL_BLOCK_ID, read through ApkIdValueReader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    /**
     * Process-wide cache for getChannel; an empty value counts as not cached, so after a failed
     * lookup each later call asks ApkChannelUtils again, though the zip scan is not repeated.
     */
    public static String channel;
    private static final String entryPrefixKey = StringDecryptor.decode(
        new byte[]{},
        new byte[]{});
    /**
     * Null means the APK has not been scanned yet; after a scan it is never null, and an empty
     * string means no entry matched or the scan failed.
     */
    private static String channelEntryName;
    /**
     * Key in the APK's ID-value block whose string value holds the JSON channel map.
     */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String channelKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Synchronized on the class so concurrent first calls do not scan the APK at the same time; it
     * walks every zip entry.
     */
    private static synchronized void scanApkForChannel(final Context context) {
        final long startTime = System.currentTimeMillis();
        final String sourceDir = context.getApplicationInfo().sourceDir;
        final String entryPrefix =
            StringDecryptor.decode(new byte[]{},
                new byte[]{});
        ZipFile zipFile = null;

        try {
            // sourceDir is the path of the installed base APK, opened read-only as a zip.
            zipFile = new ZipFile(sourceDir);
            final Enumeration entries = zipFile.entries();
            ZipEntry entry;

            // The last matching entry in the APK wins
            while (entries.hasMoreElements()) {
                entry = (ZipEntry) entries.nextElement();
                final String entryName = entry.getName();
                if (entryName.startsWith(entryPrefix)) {
                    channelEntryName = entryName;
                }
            }
        } catch (IOException e) {
            // An unreadable APK is only logged; the finally block still records an empty result.
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }

            // Recording an empty string both stops getChannel from scanning again and keeps its
            // split call from hitting null.
            if (channelEntryName == null) {
                channelEntryName = "";
            }

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676823L) {
                System.out.println(elapsed +
                    StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }

        }

    }

    /** the channel map written into the APK signing block, or null when the APK carries none */
    public static Map<String, String> readChannelMap(File apkFile) {
        // Null or empty here, as when the block has no such ID, yields null rather than an empty
        // map.
        String raw = ApkIdValueReader.readStringById(apkFile, CHANNEL_BLOCK_ID);
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            // Malformed JSON, or a key whose value getString rejects, drops the whole map and
            // returns null, never a partial one.
            JSONObject json = new JSONObject(raw);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /** the channel (as the info's url) and the other values written with it */
    public static RequestInfo readChannelInfo(File apkFile) {
        Map<String, String> map = readChannelMap(apkFile);
        if (map == null) {
            return null;
        }
        // Removing the channel key leaves only the extra values in the map; channelValue is null
        // if the key is absent.
        String channelValue = map.remove(channelKey);
        return new RequestInfo(channelValue, map);
    }

    public static String getChannel(Context context) {
        final long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            final String reVal = channel;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676823L) {
                System.out.println(elapsed +
                    StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }

            return reVal;
        } else {
            final String sign = "";

            // The assignment caches whatever ApkChannelUtils returns, so a non-empty result skips
            // the zip fallback entirely.
            if (TextUtils.isEmpty(channel =
                ApkChannelUtils.getChannel(context))) {
                // Scanning only while channelEntryName is null limits the zip walk to once per
                // process.
                if (channelEntryName == null) {
                    scanApkForChannel(context);
                }

                // The entry name is split on a delimiter and the second token is taken; a name
                // that splits into A, 42 and B gives channel 42, and a name with fewer than two
                // tokens gives an empty channel.
                final String[] parts =
                    channelEntryName.split(StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
                channel = sign;
                if (parts.length >= 2) {
                    channel = parts[1];
                }

                // Only a numeric channel is accepted
                try {
                    // The parse result is thrown away and only validates; "042" passes and is kept
                    // as "042", while "abc" or a number past the int range clears the channel to
                    // empty.
                    Integer.parseInt(channel);
                } catch (Exception xx) {
                    channel = sign;
                }
            }

            final String result = channel;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675676823L) {
                System.out.println(elapsed +
                    StringDecryptor.decode(new byte[]{},
                        new byte[]{}));
            }

            return result;

        }
    }
}
