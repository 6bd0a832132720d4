/*
 * Debug-only reporting helpers that build diagnostic text about ad loaders, configuration, status
 * codes, position stages, agreements and the device setup, and pass it to LogUtil3 as info or
 * error lines. Every static report method first checks SdkFacade.isDebug() and returns without
 * logging when it is false, so callers may call them in any build without guarding. Each method
 * also records a start time and, before every exit, compares the elapsed milliseconds with a fixed
 * threshold, printing the cost only when it is exceeded. The class also offers a lazily created
 * singleton, and reportOnce keeps a shared static set of labels so each downloader label is logged
 * at most once per process.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashSet;


@Deprecated
public class AdReporter {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AdReporter instance;

    private AdReporter(Context context) {

    }

    /**
     * Double-checked locking: the unlocked first null check avoids taking the class lock once the
     * instance exists, and the second check inside the lock stops two racing threads from each
     * constructing one. The context is only used on the call that creates the instance; later
     * calls ignore it.
     */
    public static AdReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdReporter.class) {
                if (instance == null) {
                    instance = new AdReporter(context);
                }
            }
        }
        return instance;
    }

    public void report(String reportData) {}

    public void touch() {

    }


    /**
     * Logs one info line with eventType between a fixed prefix and suffix; a null eventType is
     * concatenated as the text null.
     */
    public static void reportEvent(final String eventType) {
        long t = System.currentTimeMillis();
        // Release path: nothing is logged, only the timing check runs before returning. The same
        // early exit opens every static report method below.
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            // The elapsed time is printed only when it exceeds this fixed threshold, in
            // milliseconds; the same check is repeated at every exit of every method.
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]) + eventType + StringDecryptor.decode(new byte[0], new byte[0]));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs a single fixed info line, with no arguments to add.
     */
    public static void reportDefault() {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs msg wrapped in fixed text and, when available, the loader's ad info text.
     */
    public static void reportLoader(String msg, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        String result = StringDecryptor.decode(new byte[0], new byte[0]) + msg + StringDecryptor.decode(new byte[0], new byte[0]);
        // The info text is appended only when both the loader and its getAdInfo() result are
        // non-null, so a null loader still yields a line with just msg. getAdInfo() is called a
        // second time on the next line, which assumes it returns the same non-null object.
        if (adLoader != null && adLoader.getAdInfo() != null) {
            result = result + StringDecryptor.decode(new byte[0], new byte[0]) + adLoader.getAdInfo().getInfoText();
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), result);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportWithFlag(boolean flag) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Info when flag is true or PrivacyManager reports blocked, error otherwise. Example: flag
        // false and not blocked gives the error line; flag false but blocked gives the info line.
        if (flag || PrivacyManager.getInstance().isBlocked()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]));
        } else {
            LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]));
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Writes zero, one or two info lines, depending on which arguments are present.
     */
    public static void reportConfig(AdConfigInfo adConfigInfo, String laconic) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // TextUtils.isEmpty treats null and zero-length alike, so either skips the laconic line.
        if (!TextUtils.isEmpty(laconic)) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                    StringDecryptor.decode(new byte[0], new byte[0]) + laconic);
        }
        // With adConfigInfo null only the laconic line (if any) is written; with both absent
        // nothing is logged.
        if (adConfigInfo != null) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                    StringDecryptor.decode(new byte[0], new byte[0]) + adConfigInfo.sourceName
                            + StringDecryptor.decode(new byte[0], new byte[0]) + adConfigInfo.positionId
                            + StringDecryptor.decode(new byte[0], new byte[0]) + adConfigInfo.type
                            + StringDecryptor.decode(new byte[0], new byte[0]) + adConfigInfo.sessionId);
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportStatus(int status, String msg) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Starts empty so any status other than the two below adds nothing to the line.
        String extra = "";
        // Only two status codes add a suffix: 183002 appends text chosen by the global config's
        // channel flag (1 versus any other value), and 183004 appends a fixed text. Example:
        // status 183002 with channel flag 0 takes the second choice of the ternary.
        if (status == 183002) {
            extra = StringDecryptor.decode(new byte[0], new byte[0])
                    + (SdkFacade.getConfig().getChannelFlag() == 1 ? StringDecryptor.decode(new byte[0],
                    new byte[0]) : StringDecryptor.decode(new byte[0], new byte[0]))
                    + StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (status == 183004) {
            extra = StringDecryptor.decode(new byte[0], new byte[0]);
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                StringDecryptor.decode(new byte[0], new byte[0]) + status + StringDecryptor.decode(new byte[0], new byte[0])
                        + msg + extra);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportPositionStage(String positionId, String msg) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Builds one info line from positionId, the cached position config's stg id when
        // AdPositionCache has an entry, and msg.
        String result = StringDecryptor.decode(new byte[0], new byte[0]) + positionId + StringDecryptor.decode(new byte[0], new byte[0]);
        PositionConfigBean positionConfigBean = AdPositionCache.getPositionConfig(positionId);
        if (positionConfigBean != null) {
            result += StringDecryptor.decode(new byte[0], new byte[0]) + positionConfigBean.getStgId();
        }
        result += StringDecryptor.decode(new byte[0], new byte[0]) + msg;
        // The groups are tested in order and only the first match appends a tag, so a msg
        // containing substrings from two groups gets only the earlier group's tag, and one
        // matching none gets no tag. msg must be non-null here, since contains is called on it.
        if (msg.contains(StringDecryptor.decode(new byte[0], new byte[0]))) {
            result += StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (msg.contains(StringDecryptor.decode(new byte[0], new byte[0]))
                || msg.contains(StringDecryptor.decode(new byte[0], new byte[0]))
                || msg.contains(StringDecryptor.decode(new byte[0], new byte[0]))) {
            result += StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (msg.contains(StringDecryptor.decode(new byte[0], new byte[0]))
                || msg.contains(StringDecryptor.decode(new byte[0], new byte[0]))) {
            result += StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (msg.contains(StringDecryptor.decode(new byte[0], new byte[0]))) {
            result += StringDecryptor.decode(new byte[0], new byte[0]);
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), result);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportMessage(String msg) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Logs msg between a fixed prefix and suffix at info level.
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]) + msg
                + StringDecryptor.decode(new byte[0], new byte[0]));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Labels already logged by reportOnce; created on the first debug call, and reportOnce only
     * adds to it.
     */
    public static HashSet<String> reportedKeys;

    public static void reportOnce(BaseDownloadService downloader) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Lazy creation, so release builds, which return above, never allocate the set.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        if (downloader != null) {
            // A label already in the set ends the call after the timing check, so each label is
            // logged at most once. A null downloader logs nothing and leaves the set unchanged.
            if (reportedKeys.contains(downloader.getLabel())) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1708675676835L) {
                    System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
                }
                return;
            }
            // The label is recorded before the version lookup, so it counts as reported even if
            // the lookup or the log call below throws.
            reportedKeys.add(downloader.getLabel());
            // Prefers the registered version name for the label; falls back to the downloader's
            // user agent when AdVersionRegistry returns null.
            AdVersionRegistry.AdVersionInfo adVersionInfo = AdVersionRegistry.loadVersionInfo(downloader.getLabel());
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                    StringDecryptor.decode(new byte[0], new byte[0])
                            + downloader.getLabel() + StringDecryptor.decode(new byte[0], new byte[0])
                            + (adVersionInfo != null ? adVersionInfo.getName() : downloader.getUserAgent())
            );
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportOptional(String msg, boolean flag) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // flag picks info (true) or error (false); both branches build the text from msg with a
        // prefix and suffix.
        if (flag) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]) + msg
                    + StringDecryptor.decode(new byte[0], new byte[0]));
        } else {
            LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]) + msg
                    + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportUserFlag(boolean flag) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // true logs the cache helper's default channel at info level; false logs a fixed error
        // line without reading the channel.
        if (flag) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                    StringDecryptor.decode(new byte[0], new byte[0]) + SdkFacade.getCacheHelper().getDefaultChannel());
        } else {
            LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]));
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportTypedEvent(int agreementType, String msg, boolean decrypt, boolean allow) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Maps six agreementType values (5, 6, 7, 10, 10029, 10030) to a label; any other value
        // leaves the label empty, so the line shows only the number and msg.
        String type = "";
        if (5 == agreementType) {
            type = StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (6 == agreementType) {
            type = StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (7 == agreementType) {
            type = StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (10 == agreementType) {
            type = StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (10029 == agreementType) {
            type = StringDecryptor.decode(new byte[0], new byte[0]);
        } else if (10030 == agreementType) {
            type = StringDecryptor.decode(new byte[0], new byte[0]);
        }
        // decrypt takes precedence over allow: decrypt true always logs an error, otherwise allow
        // true logs info and false logs error. Example: decrypt false, allow true gives info;
        // decrypt true, allow true still gives error.
        if (decrypt) {
            LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]) + agreementType
                    + type + StringDecryptor.decode(new byte[0], new byte[0]) + msg
                    + StringDecryptor.decode(new byte[0], new byte[0]));
        } else if (allow) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]) + agreementType
                    + type + StringDecryptor.decode(new byte[0], new byte[0]) + msg +
                    StringDecryptor.decode(new byte[0], new byte[0]));
        } else {
            LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]) + agreementType
                    + type + StringDecryptor.decode(new byte[0], new byte[0])
                    + msg + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs a snapshot of the session from config, then schedules two later checks on the main
     * thread. A null config returns before any logging or scheduling.
     */
    public static void reportSession(AdConfig3 config) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (config == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                StringDecryptor.decode(new byte[0], new byte[0]));
        // Combines the channel flag (1 or not) and the debug setting into one summary value.
        String value = StringDecryptor.decode(new byte[0], new byte[0])
                + (config.getChannelFlag() == 1 ? StringDecryptor.decode(new byte[0], new byte[0]) :
                StringDecryptor.decode(new byte[0], new byte[0]))
                + (config.isDebug() ? StringDecryptor.decode(new byte[0], new byte[0]) :
                StringDecryptor.decode(new byte[0], new byte[0]));
        // Info only when the channel flag is 1 and debug is off; any other combination is logged
        // as an error with an extra suffix.
        if (config.getChannelFlag() == 1 && !config.isDebug()) {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]), value);
        } else {
            LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]), value + StringDecryptor.decode(new byte[0], new byte[0]));
        }
        String link = SdkFacade.getDefaultChannel();
        // The trailing suffix is added only when link differs from a fixed value; equals is called
        // on that fixed value, so a null link does not throw here.
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                StringDecryptor.decode(new byte[0], new byte[0]) + config.getBrandLabel() +
                        StringDecryptor.decode(new byte[0], new byte[0]) + link + (StringDecryptor.decode(new byte[0],
                        new byte[0]).equals(link) ? "" : StringDecryptor.decode(new byte[0], new byte[0])));
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                StringDecryptor.decode(new byte[0], new byte[0]) + (config.isExcludedChannel() ?
                        StringDecryptor.decode(new byte[0], new byte[0]) :
                        StringDecryptor.decode(new byte[0], new byte[0])));
        // deviceId must be non-null, since equals is called on it; a mismatch with the Android ID
        // logs both values as an error, a match logs the device id at info level.
        String deviceId = SdkFacade.getDeviceId(SdkFacade.getAppContext());
        String androidId = DeviceInfoUtils.getAndroidId(SdkFacade.getAppContext());
        if (!deviceId.equals(androidId)) {
            LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]),
                    StringDecryptor.decode(new byte[0], new byte[0]) + deviceId + StringDecryptor.decode(new byte[0], new byte[0])
                            + androidId + StringDecryptor.decode(new byte[0], new byte[0]));
        } else {
            LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                    StringDecryptor.decode(new byte[0], new byte[0]) + deviceId);
        }
        // Runs on the main thread 5000 ms after this call and reads agreement 0's state at that
        // time, logging an error if it is still not accepted.
        HandlerUtils.postMainDelayed(() -> {
            long t2 = System.currentTimeMillis();
            if (!AgreementManager.isAccepted(0)) {
                LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]));
            }
            long cost2 = System.currentTimeMillis() - t2;
            if (cost2 > 1708675676835L) {
                System.out.println(cost2 + StringDecryptor.decode(new byte[0], new byte[0]));
            }
        }, 5000);
        // Runs 60 * 1000 = 60000 ms later; if the preload manager has not started by then, an
        // error is logged.
        HandlerUtils.postMainDelayed(() -> {
            long t2 = System.currentTimeMillis();
            if (!AdPreloadManager2.getInstance().isPreloadStarted()) {
                LogUtil3.error(StringDecryptor.decode(new byte[0], new byte[0]), StringDecryptor.decode(new byte[0], new byte[0]));
            }
            long cost2 = System.currentTimeMillis() - t2;
            if (cost2 > 1708675676835L) {
                System.out.println(cost2 + StringDecryptor.decode(new byte[0], new byte[0]));
            }
        }, 60 * 1000);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportWithExtra(String msg, AdSlotInfo adSlotInfo) {
        long t = System.currentTimeMillis();
        if (!SdkFacade.isDebug()) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1708675676835L) {
                System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // The slot count and title are appended only for a non-null adSlotInfo; otherwise the
        // ternary adds an empty string and the line holds just msg.
        LogUtil3.infoSimple(StringDecryptor.decode(new byte[0], new byte[0]),
                StringDecryptor.decode(new byte[0], new byte[0]) + msg
                        + StringDecryptor.decode(new byte[0], new byte[0]) + (adSlotInfo != null ?
                        StringDecryptor.decode(new byte[0], new byte[0])
                                + adSlotInfo.getCount() +
                                StringDecryptor.decode(new byte[0], new byte[0]) + adSlotInfo.getTitle() : ""));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1708675676835L) {
            System.out.println(cost + StringDecryptor.decode(new byte[0], new byte[0]));
        }
    }}
