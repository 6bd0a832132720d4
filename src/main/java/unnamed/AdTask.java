package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Takes a shown loader out of the loader pool of its type (AdLoadTaskFactory's primary, secondary, tertiary and fallback tasks). */
public interface AdTask {
    void execute(AdLoadContext adapter, AdLoader adLoader);
}
