/*
 * Classifies the device's system build by comparing the lowercased brand, model and board, and two
 * system property values, against decoded marker strings. A static initializer reads both
 * properties once. On API levels below 26 it first loads a properties file under the system root
 * directory, then uses a reflectively found static getter for any key the file did not supply.
 * Every later check reads those cached fields. The version checks pull a substring out of the
 * second property with a decoded regex and compare its numeric parts. Separate helpers check an
 * app-op mode and cache whether the screen layout is large.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统rom判断
 */
@SuppressLint("PrivateApi")
public class RomDetector {
    private static final String propertyKeyA;
    private static final String propertyKeyB;
    private static final String propertyKeyC;
    private static final String versionMarker;
    private static final String modelMarker;
    private static final String modelKeyword;
    private static final String brandMarkerB;
    /**
     * Each entry is compared exactly and case-sensitively with Build.BOARD by matchesBoard.
     */
    private static final String[] boardNames;

    /**
     * Set once by isLargeScreenCached; false means cachedScreenLarge has not been computed yet.
     */
    private static boolean hasCachedScreen;
    private static boolean cachedScreenLarge;
    /**
     * Lowercased at class load, so every contains check below compares against lowercase text.
     */
    private static final String deviceBrand;
    /**
     * Lowercased value of the first system property, or null when neither the file nor the
     * reflective getter produced it.
     */
    private static String romPropertyA;
    private static String romPropertyB;

    /**
     * equals is called on the decoded literal, so a null romPropertyA yields false rather than an
     * exception.
     */
    public static boolean isRomVariant1() {
        return DecodeUtils.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    public static boolean isRomVariant2() {
        return DecodeUtils.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    @Nullable
    private static String getSystemProperty(Properties properties, Method method, String key) {
        String val = properties.getProperty(key);
        if (val == null) {
            try {
                // The receiver is null because the looked-up getter is static.
                val = (String) method.invoke((Object) null, key);
            } catch (Exception ignored) {
            }
        }

        if (val != null) {
            val = val.toLowerCase();
        }

        return val;
    }

    public static boolean isRomVariant3() {
        return DecodeUtils.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    public static boolean isBrandKeywordPair() {
        String brand = deviceBrand;
        return brand.contains(DecodeUtils.decode(new byte[]{}, new byte[]{})) || brand
                .contains(DecodeUtils.decode(new byte[]{}, new byte[]{}));
    }

    @TargetApi(19)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(DecodeUtils.decode(new byte[]{}, new byte[]{}));

            try {
                Class appOpsClass = appOps.getClass();
                Method checkMethod = appOpsClass.getDeclaredMethod(DecodeUtils.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class);
                int mode = (Integer) checkMethod.invoke(appOps, op, Binder.getCallingUid(), context.getPackageName());
                return mode == 0;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isRomVariant4() {
        return DecodeUtils.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    /**
     * Takes the first regex match in romPropertyB and splits it on the decoded separator. The
     * result is true only if the leading part parses below 8 and isLegacyRom holds; a match
     * splitting into "7" and "1" gives 7 < 8. A non-numeric leading part makes parseInt throw
     * NumberFormatException to the caller.
     */
    public static boolean isLegacyVersion() {
        boolean belowEight = false;
        if (romPropertyB != null && !romPropertyB.equals("")) {
            Pattern pattern = Pattern.compile(DecodeUtils.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romPropertyB);
            if (matcher.find()) {
                String version = matcher.group();
                if (version != null && !version.equals("")) {
                    String[] parts = version.split(DecodeUtils.decode(new byte[]{}, new byte[]{}));
                    belowEight = parts.length >= 1 && Integer.parseInt(parts[0]) < 8;
                }
            }
        }
        // Parsing runs before isLegacyRom, so a parse exception escapes even on a device that is
        // not a legacy ROM.
        return isLegacyRom() && belowEight;
    }

    public static boolean isManufacturerMatch() {
        // Exact, whole-string comparison of the lowercased manufacturer.
        return Build.MANUFACTURER.toLowerCase().equals(DecodeUtils.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomVariant5() {
        return DecodeUtils.decode(new byte[]{}, new byte[]{}).equals(romPropertyA);
    }

    private static boolean isLargeScreen(Context context) {
        // Masks the size bits of screenLayout; values 3 and 4 are the large and xlarge size
        // classes.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    /**
     * On API 19 and above the answer comes from the app-op mode for op 24. Below that it tests bit
     * 27 (134217728 is 1 << 27) of the application flags, and any exception gives false.
     */
    public static boolean hasAppFlag(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOp(context, 24);
        } else {
            try {
                return (context.getApplicationInfo().flags & 134217728) == 134217728;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static boolean hasPropertyMarker() {
        // TextUtils.isEmpty covers both null and "", so contains is never reached on a null
        // property.
        return TextUtils.isEmpty(romPropertyB) ? false : romPropertyB.contains(versionMarker);
    }

    public static boolean isModelMatch() {
        String model = Build.MODEL;
        // A null model gives false instead of throwing.
        return model != null && model.toLowerCase().contains(modelMarker);
    }

    public static boolean isBrandKeywordPairAlt() {
        String brand = deviceBrand;
        return brand.contains(DecodeUtils.decode(new byte[]{}, new byte[]{})) || brand
                .contains(DecodeUtils.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandKeywordSingle() {
        return deviceBrand.contains(DecodeUtils.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isModelKeywordMatch() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelKeyword);
    }

    public static boolean isLegacyRom() {
        // True when the board matches a listed name or the second property contains the version
        // marker.
        return matchesBoard(boardNames) || hasPropertyMarker();
    }

    /**
     * Starts at true, so a missing property, no regex match, or a version without exactly three
     * parts all count as satisfying. Only a three-part version can lower it: 4.9.9 gives false,
     * 5.1.9 false, 5.2.3 false, 5.2.4 true, 5.3.0 true, and 6.0.0 stays true.
     */
    public static boolean isVersionAtLeastRequired() {
        boolean atLeast = true;
        if (romPropertyB != null && !romPropertyB.equals("")) {
            Pattern pattern = Pattern.compile(DecodeUtils.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romPropertyB);
            if (matcher.find()) {
                String version = matcher.group();
                if (version != null && !version.equals("")) {
                    String[] parts = version.split(DecodeUtils.decode(new byte[]{}, new byte[]{}));
                    if (parts.length == 3) {
                        int major = Integer.parseInt(parts[0]);
                        if (major < 5) {
                            atLeast = false;
                        } else if (major == 5) {
                            int minor = Integer.parseInt(parts[1]);
                            // With major 5, minor must be at least 2, and when minor is exactly 2
                            // the patch must be at least 4.
                            atLeast = minor >= 2 && (minor != 2 || Integer.parseInt(parts[2]) >= 4);
                        }
                    }
                }
            }
        }
        return isLegacyRom() && atLeast;
    }

    /**
     * Only the first call's context is used; later calls return the cached answer even if the
     * configuration changes.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (hasCachedScreen) {
            return cachedScreenLarge;
        } else {
            cachedScreenLarge = isLargeScreen(context);
            hasCachedScreen = true;
            return cachedScreenLarge;
        }
    }

    /**
     * Returns on the first exact match; a null board yields false.
     */
    private static boolean matchesBoard(String[] names) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        } else {
            String[] arr = names;
            int len = names.length;

            for (int i = 0; i < len; ++i) {
                String boardName = arr[i];
                if (board.equals(boardName)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * True only for a non-null, non-empty first property.
     */
    public static boolean hasRomName() {
        return !TextUtils.isEmpty(romPropertyA);
    }

    public static boolean hasBrandMarker() {
        return deviceBrand.contains(brandMarkerB);
    }

    /**
     * The cast to T is erased, so a checked Throwable escapes without a throws clause. The
     * declared return type lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        propertyKeyA = DecodeUtils.decode(new byte[]{}, new byte[]{});
        propertyKeyB = DecodeUtils.decode(new byte[]{}, new byte[]{});
        propertyKeyC = DecodeUtils.decode(new byte[]{}, new byte[]{});
        versionMarker = DecodeUtils.decode(new byte[]{}, new byte[]{});
        modelMarker = DecodeUtils.decode(new byte[]{}, new byte[]{});
        modelKeyword = DecodeUtils.decode(new byte[]{}, new byte[]{});
        brandMarkerB = DecodeUtils.decode(new byte[]{}, new byte[]{});
        boardNames = new String[]{};
        hasCachedScreen = false;
        cachedScreenLarge = false;
        // Build.BRAND.toLowerCase runs here, so every brand check sees the same lowercased value.
        deviceBrand = Build.BRAND.toLowerCase();

        try {
            Properties properties = new Properties();
            // On API 26 and above the properties object stays empty, and every lookup falls
            // through to the reflective getter.
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream stream = null;

                try {
                    stream = new FileInputStream(new File(Environment.getRootDirectory(), DecodeUtils.decode(new byte[]{}, new byte[]{})));
                    properties.load(stream);
                } catch (Exception e) {
                    // A read or parse failure is logged and initialization continues with whatever
                    // properties were loaded.
                    AppLogger3.error(DecodeUtils.decode(new byte[]{}, new byte[]{}), e, DecodeUtils.decode(new byte[]{}, new byte[]{}));
                } finally {
                    StreamCloser.close(stream);
                }
            }

            // If the class or method lookup fails, both property fields stay null; the checks then
            // treat them as absent.
            try {
                Class propertiesClass = Class.forName(DecodeUtils.decode(new byte[]{76, 92, 80, 74, 87, 81, 86, 23, 92, 65, 3, 97, 77, 75, 76, 93, 95, 105, 65, 93, 93, 87, 70, 76, 81, 93, 65}, new byte[]{}));
                Method getMethod = propertiesClass.getDeclaredMethod(DecodeUtils.decode(new byte[]{}, new byte[]{}), String.class);
                romPropertyA = getSystemProperty(properties, getMethod, DecodeUtils.decode(new byte[]{95, 93, 26, 85, 81, 77, 91, 23, 70, 91, 3, 68, 81, 74, 75, 81, 93, 87, 29, 92, 76, 95, 81}, new byte[]{}));
                romPropertyB = getSystemProperty(properties, getMethod, DecodeUtils.decode(new byte[]{95, 93, 26, 90, 77, 81, 94, 93, 29, 86, 68, 65, 68, 84, 89, 65, 28, 80, 87}, new byte[]{}));
            } catch (Exception e) {
                AppLogger3.error(DecodeUtils.decode(new byte[]{}, new byte[]{}), e, DecodeUtils.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable t) {
            // Any other throwable propagates unchanged out of the static initializer and fails
            // class initialization.
            throw rethrow(t);
        }
    }
}
