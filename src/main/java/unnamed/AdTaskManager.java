/*
 * Distributes one ad-load outcome to six ad sources kept in a fixed list. One shared instance,
 * reached through getInstance, builds the list once and implements AdLoadCallback: onLoaded posts
 * a loadAd call with the loaded AdLoader to each source, while onFailed posts only a setListener
 * call to each. On both paths each source's callback passes that source's ad type and error string
 * to UserSessionManager.reportError.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdTaskManager implements AdLoadCallback {



    /**
     * Filled once by the private constructor and only iterated afterwards, so both callbacks post
     * work in this registration order.
     */
    private final List<AdLoadController2> adSources = new ArrayList<>();

    /**
     * Lazy holder: INSTANCE is built when this class is first initialized, which the JVM does once
     * even under concurrent first calls.
     */
    public static class SingletonHolder {
        private static final AdTaskManager INSTANCE = new AdTaskManager();

        private SingletonHolder() {}

        public static AdTaskManager get() {

            long startTime = System.currentTimeMillis();
            AdTaskManager result = INSTANCE;

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675676803L) {

                System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }

            return result;
        }
    }

    private AdTaskManager() {
        // AdRevenueTracker comes from its own shared instance, while the other five sources are
        // new objects created here.
        adSources.add(AdRevenueTracker.getInstance());
        adSources.add(new PrimaryAdSource());
        adSources.add(new AdLoadStrategyImpl());
        adSources.add(new AdPriceFetcher());
        adSources.add(new LoadCounter());
        adSources.add(new CounterStore());
    }

    public static AdTaskManager getInstance() {

        long startTime = System.currentTimeMillis();
        AdTaskManager result = SingletonHolder.get();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676804L) {

            System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

        return result;
    }

    /**
     * Called from onFailed: the source gets only a listener, whose error strings go to the session
     * report together with the source's ad type.
     */
    private void runSource(AdLoadController2 controller) {

        long startTime = System.currentTimeMillis();
        controller.setListener(new AdLoadController2.StringCallback() {
            @Override
            public void onResult(String error) {

                long startTime = System.currentTimeMillis();

                UserSessionManager.getInstance().reportError(controller.getAdType(), error);

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676803L) {

                    System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                }

            }
        });

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676804L) {

            System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * Called from onLoaded: the source receives the loaded AdLoader, and its error strings go to
     * the same session report.
     */
    private void loadFromSource(AdLoadController2 controller, AdLoader loader) {

        long startTime = System.currentTimeMillis();
        controller.loadAd(loader, new AdLoadController2.StringCallback() {
            @Override
            public void onResult(String error) {

                long startTime = System.currentTimeMillis();

                UserSessionManager.getInstance().reportError(controller.getAdType(), error);

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708675676803L) {

                    System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                }

            }
        });

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676804L) {

            System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

    }

    @Override
    public void onLoaded(AdLoader loader) {

        long startTime = System.currentTimeMillis();
        // A null loader means nothing to distribute, so no source is touched.
        if (loader == null) {

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708675676804L) {

                System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }
            return;
        }

        // Each lambda captures its own controller, since the enhanced-for variable is new on every
        // iteration.
        for (AdLoadController2 controller : adSources) {
            TaskExecutor.post(() -> loadFromSource(controller, loader));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676804L) {

            System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

    }

    @Override
    public void onFailed() {

        long startTime = System.currentTimeMillis();
        // Same per-source posting as onLoaded, but with no null check because no loader is passed.
        for (AdLoadController2 controller : adSources) {
            TaskExecutor.post(() -> runSource(controller));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708675676804L) {

            System.out.println(elapsedTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        }

    }
}
