/*
 * Builds URL strings for the app and starts in-app navigation, from string constants that
 * StringDecryptor.decode produces once when the class initializes. Most builders return a decoded
 * prefix followed by a URL-encoded payload; the payload is usually the string from
 * DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) plus one of the path constants and any
 * call arguments. A few methods return raw, unencoded paths or pick between two decoded strings
 * with DeviceInfo.isSameVariant. The navigation methods pass decoded route strings to ARouter or
 * RouteNavigator instead of returning a value. Nothing is mutable, so any method can be called in
 * any order once the class has loaded.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL construction utilities.
 */
public class ApiUrlBuilder {

    /**
     * Each constant below is produced by StringDecryptor.decode during static initialization, in
     * declaration order. They are final, so no builder can change them. An exception thrown inside
     * decode surfaces as ExceptionInInitializerError on the first use of this class, and any later
     * use fails with NoClassDefFoundError.
     */
    public static final String mainPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String spareRootPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String logPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String sparePath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String cachePath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String detailPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String historyListPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Sits between the flavor string and the page number inside the encoded part of buildPagedUrl.
     */
    private static final String queryPrefix = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String settingsPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by buildTokenKeyUrls and buildSettingsUrls, which each add a decoded piece and their
     * int argument after it.
     */
    private static final String settingTypePath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String signPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Appended to the flavor string by getRootPath, and through it used by buildRootEncodedUrl.
     */
    private static final String rootSuffix = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String encodedPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String cookiePath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Placed directly after the flavor string in buildRangeUrl and buildFilterUrl, ahead of their
     * first decoded key.
     */
    private static final String paramSeparator = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String encodedUrlPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String searchQueryPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String pushPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String feedbackPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String avatarSettingsPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String logoutPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Used by buildLoginUrl on its own, and by buildCommentUrl followed by a decoded piece and the
     * item id.
     */
    public static final String loginPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String regionPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String configPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String uploadPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String syncPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String commentPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Used by buildProgressUrl, which appends the time and a 1 or 0 playing flag after it.
     */
    public static final String historyPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String sharePath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String cacheKeyPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String followPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String messagePath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String detailIdPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String pagePath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String avatarPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Used by buildDownloadUrl for building, and by isSettingsUrl for a substring match.
     */
    public static final String downloadPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String recordPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String tokenPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String tokenKeyPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String configQueryPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String searchPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String tagPath = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * Used only as a format argument in buildVersionedDownloadUrl, so its position there is set by
     * the decoded format template, not by concatenation order.
     */
    private static final String versionPath = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Fills a decoded format template with five arguments in this order: flavor string,
     * versionPath, packageName, versionName, versionCode. It then encodes the result with
     * Uri.encode instead of URLEncoder. Uri.encode turns a space into %20 rather than +, and
     * leaves letters, digits and _-!.~'()* unchanged. If the template needs more arguments than
     * these five, String.format throws MissingFormatArgumentException; arguments the template does
     * not use are ignored.
     */
    public static String buildVersionedDownloadUrl(String packageName, String versionName, long versionCode) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + Uri.encode(String.format(
                StringDecryptor.decode(new byte[]{}, new byte[]{}),
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()),
                versionPath,
                packageName,
                versionName,
                versionCode
        ));
    }

    /**
     * Routes to the flavor string plus a decoded suffix, passing null as the second argument of
     * RouteNavigator.navigateWithParams. openRoot and openStart follow the same shape with their
     * own decoded suffixes.
     */
    public static void openHome() {
        RouteNavigator.navigateWithParams(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                null
        );
    }

    /**
     * Builds the query inside a StringBuffer in this order: flavor, paramSeparator, key, keyword,
     * key, startValue, key, endValue, key, includeBoundary. Only then is the whole string
     * URL-encoded and appended to the decoded prefix. Doubles print in Java's default form, so 1.5
     * and 10 become "1.5" and "10.0", and the boolean becomes "true" or "false". The one-argument
     * URLEncoder.encode uses the platform default charset and turns a space in keyword into "+".
     */
    public static String buildRangeUrl(String keyword, double startValue, double endValue,
                                       boolean includeBoundary) {
        return new StringBuffer(
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ).append(
                URLEncoder.encode(
                        new StringBuffer(
                                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        ).append(paramSeparator)
                                .append(
                                        StringDecryptor.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                                .append(keyword)
                                .append(
                                        StringDecryptor.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                                .append(startValue)
                                .append(
                                        StringDecryptor.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                                .append(endValue)
                                .append(
                                        StringDecryptor.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                                .append(includeBoundary)
                                .toString()
                )
        ).toString();
    }

    /**
     * Encodes flavor plus loginPath after the decoded prefix. buildCommentUrl extends this same
     * payload with an item id.
     */
    public static String buildLoginUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + loginPath
        );
    }

    /**
     * Unlike most builders, categoryId is appended raw, before the encoded part. Only the flavor
     * string, queryPrefix and pageNum pass through URLEncoder. So reserved characters in
     * categoryId, such as "/" or "&", reach the result unescaped, while pageNum 3 is encoded only
     * as part of the final block.
     */
    public static String buildPagedUrl(String categoryId, int pageNum) {
        return new StringBuffer(
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ).append(categoryId)
                .append(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                )
                .append(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                )
                .append(URLEncoder.encode(
                        DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                                + queryPrefix + pageNum
                ))
                .toString();
    }

    /**
     * The path appended to the flavor string here is decoded inline rather than taken from a named
     * constant.
     */
    public static String buildListUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    /**
     * Passes null, which TextUtils.isEmpty treats as empty, so buildProfileUrl takes its branch
     * without the id separator.
     */
    public static String buildNullableProfileUrl() {
        return buildProfileUrl((String) null);
    }

    /**
     * Uses avatarSettingsPath, a constant separate from the avatarPath that buildProfileUrl uses.
     */
    public static String buildAvatarUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + avatarSettingsPath
        );
    }

    /**
     * id is concatenated before encoding, so it is escaped together with the path. A null id
     * becomes the four characters "null" through string concatenation, not an exception.
     */
    public static String buildDetailUrl(String id) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + detailIdPath + id
        );
    }

    public static String buildLogUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + uploadPath
        );
    }

    public static String buildEncodedUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + encodedUrlPath
        );
    }

    /**
     * Compares the flavor string with a decoded constant using equals and returns one of two
     * decoded strings. Unlike the builders, it adds no prefix and does no encoding.
     */
    public static String resolveEnvironmentUrl() {
        if (DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()).equals(
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
        )) {
            return StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * The payload here does not include the flavor string. DeviceInfo.isSameVariant alone chooses
     * which of two decoded payloads is encoded after the shared prefix.
     */
    public static String buildCheckedUrl() {
        String prefix = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
        // When this is true, the first decoded payload is used; otherwise the method falls through
        // to the second.
        if (DeviceInfo.isSameVariant()) {
            return prefix + URLEncoder.encode(
                    StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
        return prefix + URLEncoder.encode(
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    public static String buildStatusUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + commentPath
        );
    }

    /**
     * The parameters are declared as deviceId then networkType, but the payload appends
     * networkType first, then a decoded separator, then deviceId. So a call ("d1", "wifi") gives
     * flavor + configQueryPath + decoded piece + "wifi" + decoded piece + "d1", all encoded as one
     * block.
     */
    public static String buildConfigUrl(String deviceId, String networkType) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + configQueryPath
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
                        + networkType
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
                        + deviceId
        );
    }

    /**
     * Returns the flavor string plus rootSuffix with no prefix and no encoding.
     * buildRootEncodedUrl supplies both.
     */
    public static String getRootPath() {
        return DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + rootSuffix;
    }

    /**
     * The only builder here that passes an explicit charset name, itself decoded, to
     * URLEncoder.encode. That two-argument form declares UnsupportedEncodingException.
     */
    public static String buildFavoriteUrl() {
        String prefix = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
        // Starts as null so the return statement compiles when the catch path runs. If the charset
        // name is rejected, the stack trace is printed, encodedPart stays null, and concatenation
        // appends the text "null" after the prefix.
        String encodedPart = null;
        try {
            encodedPart = URLEncoder.encode(
                    DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + encodedPath,
                    StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return prefix + encodedPart;
    }

    /**
     * Extends the buildLoginUrl payload with a decoded separator and itemId before encoding the
     * whole string.
     */
    public static String buildCommentUrl(String itemId) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + loginPath
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
                        + itemId
        );
    }

    public static String buildConfigPathUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + configPath
        );
    }

    public static String buildRefreshUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + feedbackPath
        );
    }

    /**
     * Same shape as buildCommentUrl, but based on commentPath, the payload buildStatusUrl encodes
     * without an id.
     */
    public static String buildCommentPathUrl(String itemId) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + commentPath
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
                        + itemId
        );
    }

    /**
     * Wraps getRootPath in the usual prefix-plus-encoding form.
     */
    public static String buildRootEncodedUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(getRootPath());
    }

    public static String buildDetailPathUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + detailPath
        );
    }

    /**
     * Builds the query in the same order as buildRangeUrl, with ints instead of doubles. For
     * example, category "news", pageSize 20, page 2 and sortAsc false produce flavor,
     * paramSeparator, key, "news", key, "20", key, "2", key, "false" before encoding. The int and
     * boolean appends come from StringBuffer's toString conversions.
     */
    public static String buildFilterUrl(String category, int pageSize, int page, boolean sortAsc) {
        return new StringBuffer(
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ).append(
                URLEncoder.encode(
                        new StringBuffer(
                                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        ).append(paramSeparator)
                                .append(
                                        StringDecryptor.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                                .append(category)
                                .append(
                                        StringDecryptor.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                                .append(pageSize)
                                .append(
                                        StringDecryptor.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                                .append(page)
                                .append(
                                        StringDecryptor.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                )
                                .append(sortAsc)
                                .toString()
                )
        ).toString();
    }

    /**
     * The double is concatenated in Java's default form: 4.5 becomes "4.5", 5 becomes "5.0", and
     * NaN becomes "NaN". All of these pass through URLEncoder unchanged except for any characters
     * outside its safe set.
     */
    public static String buildScoreUrl(double score) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + searchQueryPath
                        + score
        );
    }

    /**
     * Builds an ARouter postcard for a decoded route and attaches three decoded boolean keys
     * (true, false, true) and routePath under a decoded string key. navigation() must come last,
     * since it starts the routing with the extras gathered so far.
     */
    public static void navigateToRoute(String routePath) {
        ARouter.getInstance()
                .build(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                )
                .withBoolean(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        true
                )
                .withBoolean(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        false
                )
                .withBoolean(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        true
                )
                .withString(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        routePath
                )
                .navigation();
    }

    /**
     * Returns a raw path: flavor string, tagPath and tag joined with no prefix and no encoding.
     * Callers that need an encoded URL must encode it themselves.
     */
    public static String buildTagPath(String tag) {
        return DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + tagPath + tag;
    }

    /**
     * messageType is appended directly after messagePath, with no decoded separator between them,
     * and the whole string is encoded.
     */
    public static String buildMessageUrl(String messageType) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + messagePath
                        + messageType
        );
    }

    /**
     * isPlaying is turned into 1 or 0 rather than true or false. So a call (90, true) ends the
     * payload with decoded key + "90" + decoded key + "1" before encoding.
     */
    public static String buildProgressUrl(int currentTime, boolean isPlaying) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + historyPath
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
                        + currentTime
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
                        + (isPlaying ? 1 : 0)
        );
    }

    /**
     * Picks between two decoded strings on DeviceInfo.isSameVariant, the same test that
     * buildCheckedUrl uses, and returns them without a prefix or encoding.
     */
    public static String resolveHost() {
        if (DeviceInfo.isSameVariant()) {
            return StringDecryptor.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    public static String buildCacheUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + cachePath
        );
    }

    public static String buildSearchUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + searchPath
        );
    }

    public static String buildVersionUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + cachePath
        );
    }

    /**
     * Builds prefix plus encoded payload, as the other builders do, but first writes the full
     * result to the error-level log under a decoded tag.
     */
    public static String buildLoggedUrl() {
        String prefix = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
        String payload = DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + logPath;
        // The message is a decoded label followed by the same URL the method returns. The encoding
        // is computed again for the return; with the same input it gives the same text.
        Log.e(
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ) + prefix + URLEncoder.encode(payload)
        );
        return prefix + URLEncoder.encode(payload);
    }

    /**
     * Produces a formatted URL followed by a hash suffix whose encoded part is the URL encoded
     * once more. Only a non-empty id adds the decoded separator and the id after avatarPath.
     */
    public static String buildProfileUrl(String id) {
        String encodedPart;
        // TextUtils.isEmpty is true for both null and "", so neither value ever reaches the
        // concatenation in the else branch.
        if (TextUtils.isEmpty(id)) {
            encodedPart = URLEncoder.encode(
                    DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + avatarPath
            );
        } else {
            encodedPart = URLEncoder.encode(
                    DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                            + avatarPath
                            + StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    )
                            + id
            );
        }
        // The decoded template is expected to take the already encoded part as its single %s-style
        // argument. encodedPart is not decoded or re-escaped here.
        String pathPart = String.format(
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                encodedPart
        );
        // The formatted URL is followed by a second, encoded copy of itself
        String hash = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(pathPart);
        // Because pathPart already holds percent escapes, the copy in the hash is encoded twice:
        // an escape "%2F" in pathPart appears as "%252F" there, since URLEncoder turns "%" into
        // "%25".
        return pathPart + hash;
    }

    /**
     * Appends AppConstants4.flavorKey after cookiePath, so its value becomes part of the encoded
     * payload.
     */
    public static String buildCookieUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + cookiePath
                        + AppConstants4.flavorKey
        );
    }

    public static String buildProfilePathUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + regionPath
        );
    }

    /**
     * The int is converted with its sign, so -5 becomes "-5"; URLEncoder leaves "-" and digits
     * unchanged.
     */
    public static String buildFollowUrl(int userId) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + followPath
                        + userId
        );
    }

    public static String buildPushUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + pushPath
        );
    }

    public static String buildShareUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + sharePath
        );
    }

    public static String buildCacheKeyUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + recordPath
        );
    }

    public static String buildLogoutUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + logoutPath
        );
    }

    public static String buildSyncPathUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + syncPath
        );
    }

    public static String buildSettingsPathUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + settingsPath
        );
    }

    public static String buildDownloadUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + downloadPath
        );
    }

    public static String buildCacheKeyPathUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + cacheKeyPath
        );
    }

    /**
     * Returns prefix, then the encoded payload, then a hash suffix. This shape is shared with
     * buildPushUrls, buildTokenKeyUrls and buildSettingsUrls.
     */
    public static String buildTokenKeyPathUrl() {
        String prefix = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
        String payload = DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + tokenKeyPath;
        // The hash encodes prefix plus the raw payload, not the already encoded one. The second
        // copy is therefore escaped only once, unlike the double escaping in buildProfileUrl.
        String hash = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(prefix + payload);
        return prefix + URLEncoder.encode(payload) + hash;
    }

    /**
     * Same three-part shape as buildTokenKeyPathUrl, but with tokenPath as the path constant.
     */
    public static String buildPushUrls() {
        String prefix = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
        String payload = DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled()) + tokenPath;
        String hash = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(prefix + payload);
        return prefix + URLEncoder.encode(payload) + hash;
    }

    /**
     * The payload is flavor, settingTypePath, a decoded separator and the int. Both the encoded
     * body and the hash are derived from that one payload string.
     */
    public static String buildTokenKeyUrls(int deviceType) {
        String prefix = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
        String payload = DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                + settingTypePath
                + StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        )
                + deviceType;
        String hash = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(prefix + payload);
        return prefix + URLEncoder.encode(payload) + hash;
    }

    /**
     * Builds the payload from settingTypePath, a decoded separator and settingType, then returns
     * prefix, encoded payload and a hash of prefix plus the raw payload.
     */
    public static String buildSettingsUrls(int settingType) {
        String prefix = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
        String payload = DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                + settingTypePath
                + StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        )
                + settingType;
        String hash = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(prefix + payload);
        return prefix + URLEncoder.encode(payload) + hash;
    }

    public static String buildHistoryUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + historyListPath
        );
    }

    /**
     * The episodeId int is appended after signPath and a decoded separator before encoding; for
     * example, 12 adds "12".
     */
    public static String buildSignUrl(int episodeId) {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + signPath
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
                        + episodeId
        );
    }

    /**
     * One of the few builders whose payload does not start with the flavor string. It wraps
     * AppConstants4.flavorKey between two decoded strings and encodes the result.
     */
    public static String buildVersionLinkUrl() {
        return StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ) + URLEncoder.encode(
                StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ) + AppConstants4.flavorKey
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    /**
     * Sends both ints as ARouter extras under two decoded keys on a decoded route. navigation() is
     * the call that starts the routing.
     */
    public static void navigateWithIds(int param1, int param2) {
        ARouter.getInstance()
                .build(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                )
                .withInt(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        param1
                )
                .withInt(
                        StringDecryptor.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        param2
                )
                .navigation();
    }

    /**
     * Same call shape as openHome; only the decoded suffix after the flavor string differs.
     */
    public static void openRoot() {
        RouteNavigator.navigateWithParams(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                null
        );
    }

    /**
     * Same call shape as openHome and openRoot, with its own decoded suffix.
     */
    public static void openStart() {
        RouteNavigator.navigateWithParams(
                DeviceInfo.getFlavorName(FeatureFlags.isLogEnabled())
                        + StringDecryptor.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                null
        );
    }

    /**
     * A plain substring test against downloadPath, so a match anywhere in url counts. A null url
     * throws NullPointerException from contains.
     */
    public static boolean isSettingsUrl(String url) {
        return url.contains(downloadPath);
    }
}
