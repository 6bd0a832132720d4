package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Ad sources whose cached loaders must not be handed out (AbstractLoaderCache skips them when asked to filter). */
public final class LoaderFilter {
    private static final Set<String> blockedSources = new CopyOnWriteArraySet<>();

    private LoaderFilter() {}

    public static void block(String sourceName) {
        if (sourceName != null) blockedSources.add(sourceName);
    }

    public static boolean isBlocked(AdLoader loader) {
        return loader != null && blockedSources.contains(loader.getSourceName());
    }
}
