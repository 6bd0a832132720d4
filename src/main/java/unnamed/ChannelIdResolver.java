/*
 * Looks up an identifier tied to a group name from three separate sources: a content provider row,
 * the clipboard's first text item, or a line in a text file kept through FileUtils2, which falls
 * back to the Android ID. The provider and clipboard readers both split a text value into parts,
 * require exactly two, match the first part against the group name and return the second part, or
 * an empty string otherwise. getChannelId keeps its result in a static volatile field that is
 * filled under a class lock, so later calls skip all I/O.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelIdResolver {
  private static final String cacheKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String cacheKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Volatile so the unlocked null check in getChannelId sees a value written inside the
   * synchronized block; once a call leaves it non-null no later call changes it, so the groupName
   * given to later calls is ignored.
   */
  private static volatile String cachedId;

  /**
   * Queries the provider once and reads only its first row; any exception, including a missing
   * column from getColumnIndexOrThrow, is printed and leaves the result empty.
   */
  public static String readIdFromProvider(Context context, String groupName) {
    long startTime = System.currentTimeMillis();
    ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
    Uri instanceURI = Uri.withAppendedPath(uri, "");
    Cursor cursor = null;
    String channelId = "";
    try {
      cursor = contentResolver.query(instanceURI, null, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        String channelInfo = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
          String[] splits = channelInfo.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Exactly two parts are required, so a value that splits into three parts is rejected and
        // channelId stays empty.
        if (splits != null && splits.length == 2) {
          String temp = splits[0];
          if (!TextUtils.isEmpty(temp) && temp.equals(groupName)) {
            channelId = splits[1];
          }
        }

      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Closing in finally releases the cursor on both the normal and the exception path.
      if (cursor != null) {
        cursor.close();
      }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        // Elapsed time is printed only when it exceeds this fixed threshold; the check never
        // changes what the method returns.
        if (elapsedTime > 1708675677501L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    return channelId;
  }

  /**
   * Reads only the first item of the primary clip and returns its second part when the first part
   * equals groupName; every other case falls through to an empty string.
   */
  public static String readIdFromClipboard(Context context, String groupName) {
        long startTime = System.currentTimeMillis();
        ClipboardManager clipboard =
            (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (clipboard != null && clipboard.hasPrimaryClip()) {
      ClipData clipData = clipboard.getPrimaryClip();
      if (clipData != null && clipData.getItemCount() > 0) {
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence charSequence = item.getText();
        if (charSequence != null) {
            // The clip text is split and checked with the same two-part rule as the provider
            // value.
            String[] splitClipboard = charSequence.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
          if (splitClipboard != null && splitClipboard.length == 2) {
            String string = splitClipboard[0];
            if (!TextUtils.isEmpty(string) && string.equals(groupName)) {
              String channelId = splitClipboard[1];
              long endTime = System.currentTimeMillis();
              long elapsedTime = endTime - startTime;
              if (elapsedTime > 1708675677501L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return channelId;
            }
          }
        }
      }
    }
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (elapsedTime > 1708675677501L) {
          System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    return "";
  }

  /**
   * Fills the cache with double-checked locking: the outer null check avoids the lock once a value
   * is set, and the inner one stops two threads that both saw null from both doing the file
   * lookup.
   */
  public static String getChannelId(Context context, String groupName) {
        long startTime = System.currentTimeMillis();
        if (cachedId == null) {
            synchronized (ChannelIdResolver.class) {
                try {
                    if (cachedId == null) {
                        String fileText = FileUtils2.readTextFromExternalStoragePrivateCache(context, cacheKeyName);
                        // groupName is inserted into the regex as is, so any regex metacharacters
                        // in it are read as pattern syntax rather than literal text.
                        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + cacheKeyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        Pattern r = Pattern.compile(pattern);
                        Matcher m = r.matcher(fileText);
                        // Only the first match in the file is used, so an earlier line for the
                        // same group wins over later ones.
                        if (m.find()) {
                            String temp = m.group();
                            if (!TextUtils.isEmpty(temp)) {
                                // Line breaks are stripped before splitting on the prefix; for a
                                // match of the form group, prefix, ID, the second element is the
                                // ID and any further elements are ignored.
                                String[] splitTemp = temp.replace("\n", "").split(cacheKeyPrefix);
                                if (splitTemp.length >= 2) {
                                    cachedId = splitTemp[1];
                                }
                            }
                        }
                        // When the file gave nothing usable, the Android ID is taken and appended
                        // as a new group-prefix-ID line, so a later process finds it in the file.
                        if (TextUtils.isEmpty(cachedId)) {
                            cachedId = DeviceInfoUtils.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedId)) {
                                FileUtils2.appendExternalText(context, cacheKeyName, groupName + cacheKeyPrefix + cachedId, "\n");
                            }
                        }
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1708675677501L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The timing print runs on failure too before the Throwable is rethrown; if
                    // the append threw, cachedId already holds the Android ID.
                    throw e;
                }
            }
        }
        String result = cachedId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708675677501L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
