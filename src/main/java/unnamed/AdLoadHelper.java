/*
 * Attaches a secondary loader to a primary ad loader, but only when the primary reports an ad
 * ready, and logs each step under one shared tag. Both methods follow the same sequence: note the
 * start time, log entry, return early if the primary is null, pick the secondary loader, check
 * isAdReady, attach on success, and log the outcome. At the end, each method prints the elapsed
 * time only if it exceeds a fixed constant. The only state is two static tags set once when the
 * class loads.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper {

    /**
     * Every LogUtil3 call in both methods passes this tag as its first argument.
     */
    private static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String FALLBACK_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});


    /**
     * A non-null third loader overrides the second; if both are null, null is what gets attached.
     */
    public static void loadWithFallback(AdLoader primaryLoader, AdLoader fallbackLoader, AdLoader defaultFallbackLoader) {

        String fallbackLogMessage;
        long adLoadStartTime, adLoadDuration;
        adLoadStartTime = System.currentTimeMillis();
        String initialisedAdLogicId = LOG_TAG;
        String logBefore = StringDecryptor.decode(new byte[]{}, new byte[]{});


        LogUtil3.infoSimple(initialisedAdLogicId, logBefore);
        // A null primary logs and ends the call after the timing check, so neither secondary
        // loader is read.
        if (primaryLoader == null) {
            String logPrimaryLoaderNull = StringDecryptor.decode(new byte[]{}, new byte[]{});

            LogUtil3.infoSimple(initialisedAdLogicId, logPrimaryLoaderNull);
            adLoadDuration = System.currentTimeMillis() - adLoadStartTime;
            // Elapsed milliseconds are compared with this fixed constant, and the line is printed
            // only when the constant is exceeded.
            if (adLoadDuration > 1708675676656L) {
                System.out.println(adLoadDuration
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String logAdCombo;
        // A non-null third loader takes the place of the second one
        if (defaultFallbackLoader != null) {
            fallbackLoader = defaultFallbackLoader;
        }
        // Example: primary ready, fallback A, default B gives primary.setFallbackLoader(B); if the
        // primary is not ready, nothing is attached.
        boolean ifFallbackAdAvailable = primaryLoader.isAdReady();
        if (ifFallbackAdAvailable) {
            primaryLoader.setFallbackLoader(fallbackLoader);
            fallbackLogMessage = StringDecryptor.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSource().getSourceType()
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId()
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSessionId()
                + StringDecryptor.decode(new byte[]{}, new byte[]{});

            LogUtil3.infoSimple(initialisedAdLogicId, fallbackLogMessage);
        } else {

            // The same three primary fields are logged as in the ready branch, so both outcomes
            // can be matched by position and session.
            logAdCombo = StringDecryptor.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSource().getSourceType()
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId()
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSessionId()
                + StringDecryptor.decode(new byte[]{}, new byte[]{});


            LogUtil3.infoSimple(initialisedAdLogicId, logAdCombo);
        }
        adLoadDuration = System.currentTimeMillis() - adLoadStartTime;
        if (adLoadDuration > 1708675676656L) {
            System.out.println(adLoadDuration
                + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike loadWithFallback, a null backup becomes the primary itself, so setBackupLoader never
     * receives null.
     */
    public static void loadAd(AdLoader primaryLoader, AdLoader backupLoader) {

        long startTime = System.currentTimeMillis();
        String defaultAdLogicId = LOG_TAG;
        String loadAdLogic = StringDecryptor.decode(new byte[]{}, new byte[]{});

        LogUtil3.infoSimple(defaultAdLogicId, loadAdLogic);
        // Unlike loadWithFallback, this null case returns without logging a second line.
        if (primaryLoader == null) {

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708675676656L) {
                System.out.println(costTime
                    + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (backupLoader == null) {
            backupLoader = primaryLoader;
        }


        // The backup is attached only to a ready primary; otherwise only the outcome is logged.
        boolean backupAdShow = primaryLoader.isAdReady();
        if (backupAdShow) {
            primaryLoader.setBackupLoader(backupLoader);

            LogUtil3.infoSimple(defaultAdLogicId, StringDecryptor.decode(new byte[]{}, new byte[]{}));

        } else {
            LogUtil3.infoSimple(defaultAdLogicId, StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }


        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708675676656L) {
            System.out.println(costTime
                + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


}
