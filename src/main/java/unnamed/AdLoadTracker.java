/*
 * Filters ad loaders before they reach the parent controller and records cached loaders under a
 * cache key. The constructor builds logPrefix once from a mode-dependent prefix and middle part,
 * the ad type, the observed item's URL and the level, and the log calls later in the class reuse
 * that string. tryFill and isReady always return false, and show only measures its own elapsed
 * time. cacheAd takes one of two paths, depending on whether observers is null, and then always
 * hands the loader to the parent.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTracker extends AbstractAdController {

    public AdLoadTracker(ItemState obs) {
        super(obs);
        String prefix = StringDecryptor.decode(new byte[]{}, new byte[]{});
        String middle = "";
        // The switches are checked in order (primary, secondary, tertiary, alternate) and the
        // first true one wins; if none is true, middle stays empty. Only alternate mode also
        // replaces prefix.
        if (AdSwitches.isPrimaryMode()) {
            middle = StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches.isSecondaryMode()) {
            middle = StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches.isTertiaryMode()) {
            middle = StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitches.isAlternateMode()) {
            middle = StringDecryptor.decode(new byte[]{}, new byte[]{});
            prefix = StringDecryptor.decode(new byte[]{}, new byte[]{});
        }
        // adType and level are read right after super(obs) and copied into the string, so later
        // changes to them do not show up in logPrefix.
        logPrefix = prefix + StringDecryptor.decode(new byte[]{}, new byte[]{}) + adType + StringDecryptor.decode(new byte[]{}, new byte[]{}) + obs.getUrl() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + level + StringDecryptor.decode(new byte[]{}, new byte[]{}) + middle + StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // result is never reassigned, so every loader gets false.
        boolean result = false;
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676628L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Loaders that fail the check are only logged, not handed to the parent
        if (loader.isValid()) {
            super.addLoader(loader);
        } else {
            // The loader is appended through string concatenation, so its toString text appears in
            // the log line.
            LogUtil3.infoSimple(logTag, logPrefix + loader + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676628L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // As in tryFill, result stays false, so this controller never reports itself ready.
        boolean result = false;
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676628L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void show(Activity activity, int x) {
        long startTime = System.currentTimeMillis();
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676628L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil3.info(logTag, logPrefix + StringDecryptor.decode(new byte[]{}, new byte[]{}), inProgress);
        // With no observers the loader is only saved. Otherwise it is detached with false, saved,
        // and made currentAd.
        if (observers == null) {
            saveLoader(cacheKey, adLoader);
        } else {
            logBuffer.append(StringDecryptor.decode(new byte[]{}, new byte[]{}));
            detach(adLoader, false);
            saveLoader(cacheKey, adLoader);
            currentAd = adLoader;
        }
        // The parent's caching runs after the local bookkeeping in both branches.
        super.cacheAd(adLoader);
        long runningTime = System.currentTimeMillis() - startTime;
        if (runningTime > 1708675676628L) {
            System.out.println(runningTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

}
