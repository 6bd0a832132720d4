package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Comparator;

/** Orders candidate loaders best first: higher eCPM first, missing (null) candidates last. */
public class AdLoaderComparator implements Comparator<AdLoader> {
    @Override
    public int compare(AdLoader a, AdLoader b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? 1 : -1);
        }
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
