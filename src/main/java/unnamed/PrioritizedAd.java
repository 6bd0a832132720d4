/*
 * Wraps an AdLoader so loaders can be sorted by priority. Higher getPriority values order first.
 * toString summarises the loader's source type, position id, ad id, ad info name and status.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Raw Comparable: compareTo accepts any Object and casts it.
 */
public class PrioritizedAd implements Comparable {

    public final AdLoader adLoader;

    public PrioritizedAd(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passing any object that is not a PrioritizedAd throws ClassCastException here.
        PrioritizedAd target = (PrioritizedAd) o;
        int i = comparePriority(target);
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end>1708675676688L){
        	System.out.println(end+ StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return i;
    }

    public int comparePriority(PrioritizedAd target) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the same loader instance compares as equal; this identity check runs before
        // priorities are read.
        if (adLoader == target.adLoader) {
            long end = System.currentTimeMillis() - currentTimeMillis;
            if (end>1708675676688L){
            	System.out.println(end+ StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        double currentPriority = adLoader.getPriority();
        double targetPriority = target.adLoader.getPriority();
        // Higher priority sorts first. For example, 5.0 against 3.0 returns -1, so an ascending
        // sort places the 5.0 loader ahead.
        if (currentPriority > targetPriority) {
            long end = System.currentTimeMillis() - currentTimeMillis;
            if (end>1708675676688L){
            	System.out.println(end+ StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return -1;
        } else if (currentPriority < targetPriority) {
            long end = System.currentTimeMillis() - currentTimeMillis;
            if (end>1708675676688L){
            	System.out.println(end+ StringDecryptor.decode(new byte[]{},new byte[]{}));
            }
            return 1;
        }
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end>1708675676688L){
        	System.out.println(end+ StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        // Distinct loaders with equal priority return 1 in either direction, never 0. A TreeSet or
        // PriorityQueue therefore keeps both.
        return 1;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();

        // Calls getAdInfo().getName() on the loader, so toString needs an AdLoader whose ad info
        // is present.
        String builder = StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getAdInfo().getName() +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() +
                "}";
        long end = System.currentTimeMillis() - currentTimeMillis;
        if (end>1708675676688L){
        	System.out.println(end+ StringDecryptor.decode(new byte[]{},new byte[]{}));
        }
        return builder;
    }
}
