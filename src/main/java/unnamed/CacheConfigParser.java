/*
 * Decrypts the string values of a JSON object and turns them into per-key lists or a debug log
 * dump. parseMapping walks every key of the outer object, decrypts each non-empty value through
 * decrypt, and hands the decrypted JSON text to parseEntries, which pulls out four fields.
 * saveConfig runs the same decryption but replaces each value with the decrypted JSON object and
 * logs the whole result. Each method times itself and prints the elapsed milliseconds only when
 * they exceed a fixed threshold. Parse errors are printed and swallowed rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decrypts and parses an encrypted JSON configuration.
 */
public class CacheConfigParser {

    /**
     * Computed once at class load and shared by every decrypt call.
     */
    private static final String KEY = StringDecryptor.decode(new byte[] {}, new byte[] {});

    /**
     * Returns the four fields in a fixed order, with a missing field as "". Only the JSONObject
     * constructor can throw here, and it runs before any add, so invalid text yields an empty list
     * rather than a partial one.
     */
    private static List<String> parseEntries(String data) {
         long startTime = System.currentTimeMillis();List<String> entries = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(data);
            String firstEntry =json.optString(StringDecryptor.decode(new byte[] {},new byte[] {}), "");
            String secondEntry =json.optString(StringDecryptor.decode(new byte[] {},new byte[] {}), "");
            String thirdEntry =json.optString(StringDecryptor.decode(new byte[] {},new byte[] {}), "");
            String fourthEntry =json.optString(StringDecryptor.decode(new byte[] {},new byte[] {}), "");
            entries.add(firstEntry);
            entries.add(secondEntry);
            entries.add(thirdEntry);
            entries.add(fourthEntry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
         // prints the elapsed time when it exceeds the threshold
         long threadName = System.currentTimeMillis() - startTime;if (threadName > 1708675676515L){ System.out.println(threadName + StringDecryptor.decode(new byte[] {},new byte[] {}));}
        return entries;
    }

    /**
     * Every key of the outer object gets an entry. A key whose value is empty, or decrypts to
     * empty, maps to an empty list rather than being left out. Null or empty input returns an
     * empty map. For example, one key whose value decrypts to a JSON object with the four fields
     * maps to a list of those four strings.
     */
    public static Map<String, List<String>> parseMapping(String data) {
         long startTime = System.currentTimeMillis();Map<String, List<String>> adMap = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
             long teamName = System.currentTimeMillis() - startTime;if (teamName > 1708675676515L){ System.out.println(teamName + StringDecryptor.decode(new byte[] {},new byte[] {}));}
            return adMap;
        }
        try {
            JSONObject json = new JSONObject(data);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.optString(key);
                List<String> entries = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decryptedValue = decrypt(value);
                    if (!TextUtils.isEmpty(decryptedValue)) {
                        entries.addAll(parseEntries(decryptedValue));
                    }
                }
                adMap.put(key, entries);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
         long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1708675676515L){ System.out.println(elapsed + StringDecryptor.decode(new byte[] {},new byte[] {}));}
        return adMap;
    }

    /**
     * The result is returned unchanged, so callers check it for empty themselves.
     */
    public static String decrypt(String encryptedString) {
         long startTime = System.currentTimeMillis();String decryptByPrivate = ConvertR.decryptByPrivate(encryptedString, KEY);
         long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1708675676515L){ System.out.println(elapsed + StringDecryptor.decode(new byte[] {},new byte[] {}));}
        return decryptByPrivate;
    }

    /**
     * Decrypts each value of the given JSON and logs the result; only in debug mode.
     */
    public static void saveConfig(String jsonStr) {
         long startTime = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
             long moreThanNumber = System.currentTimeMillis() - startTime;if (moreThanNumber > 1708675676515L){ System.out.println(moreThanNumber + StringDecryptor.decode(new byte[] {},new byte[] {}));}
            return;
        }
        if (TextUtils.isEmpty(jsonStr)) {
            LogUtil3.warn(null, StringDecryptor.decode(new byte[] {},new byte[] {}));
             long fullModify = System.currentTimeMillis() - startTime;if (fullModify > 1708675676515L){ System.out.println(fullModify + StringDecryptor.decode(new byte[] {},new byte[] {}));}
            return;
        }

        // The object is built in place: each encrypted string value is swapped for the decrypted
        // JSON object before the whole thing is serialized.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                // put only overwrites keys already present, so the key set being iterated does not
                // grow.
                if (!TextUtils.isEmpty(value)) {
                    String decryptValue = decrypt(value);
                    // If the decrypted text is not a JSON object, the exception leaves the loop
                    // and the catch discards everything decoded so far.
                    jsonObject.put(key, new JSONObject(decryptValue));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After any parse failure the log shows an empty object rather than partly decrypted
            // data.
            jsonObject = new JSONObject();
        }

        String configNew = jsonObject.toString();
        LogUtil3.infoSimple(null, StringDecryptor.decode(new byte[] {},new byte[] {}) + configNew);
         long parentNodeName = System.currentTimeMillis() - startTime;if (parentNodeName > 1708675676515L){ System.out.println(parentNodeName + StringDecryptor.decode(new byte[] {},new byte[] {}));}
    }
}
