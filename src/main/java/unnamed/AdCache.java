package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A load channel: holds the loaders loading through it, at most {@code limit} at a time. */
public interface AdCache {
    boolean addLoader(AdLoader loader);

    void removeLoader(AdLoader loader, boolean release);

    int getSize();

    void setLimit(int limit);

    String getChannelName();

    /** Admits the loader if the channel has room; the admitted loader starts. */
    default boolean startLoad(AdLoader loader) {
        return addLoader(loader);
    }

    /** A loader of the channel finished: it frees its place. */
    default void onLoadFinished(AdLoader loader, boolean success) {
        removeLoader(loader, false);
    }
}
