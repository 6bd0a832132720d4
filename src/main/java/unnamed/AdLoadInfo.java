/*
 * Captures one ad source's price (ecpm), network name, slot id, index and a tier code, either read
 * from an AdLoader or copied from an AdPriceInfo with the tier and index given by the caller. The
 * four is*Type predicates each compare adType to one tier constant, and getTypeLabel picks a label
 * by testing them in the order first, second, third, none.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadInfo {

    /**
     * Tier codes held in adType; TYPE_NONE is what the loader constructor stores when none of the
     * three tier checks on the loader matches.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    public final double ecpm;
    public final String networkName;
    public final String slotId;
    public final int sourceIndex;
    /**
     * The only non-final field, so callers can reassign the tier after construction; a value
     * outside 0..3 makes every predicate false and sends getTypeLabel to its last branch.
     */
    public int adType;

    public AdLoadInfo(AdLoader loader) {
        ecpm = loader.getEcpm();
        networkName = loader.getSourceName();
        slotId = loader.getAdId();
        // The checks run in this order, so a loader that reports both primary and secondary is
        // recorded as TYPE_FIRST.
        if (loader.isPrimaryType()) {
            adType = AdLoadInfo.TYPE_FIRST;
        } else if (loader.isSecondaryType()) {
            adType = AdLoadInfo.TYPE_SECOND;
        } else if (loader.isTertiary()) {
            adType = AdLoadInfo.TYPE_THIRD;
        } else {
            adType = AdLoadInfo.TYPE_NONE;
        }
        sourceIndex = loader.getIndex();
    }

    /**
     * Nothing here checks adType against the tier constants; whatever the caller passes is stored
     * as given.
     */
    public AdLoadInfo(AdPriceInfo adInfo, int adType, int sourceIndex) {
        this.ecpm = adInfo.getPrice();
        this.networkName = adInfo.getTitle();
        this.slotId = adInfo.getUnitId();
        this.adType = adType;
        this.sourceIndex = sourceIndex;
    }

    /**
     * True only when adType is 2.
     */
    public boolean isSecondType() {
        long start = System.currentTimeMillis();
        boolean ret = adType == TYPE_SECOND;
        long end = System.currentTimeMillis();
        long limit = end - start;
        if (limit > 1708675676288L) {
            System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * True only when adType is 3.
     */
    public boolean isThirdType() {
        long start = System.currentTimeMillis();
        boolean ret = adType == TYPE_THIRD;
        long end = System.currentTimeMillis();
        long limit = end - start;
        if (limit > 1708675676288L) {
            System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns one of five labels, taken from the first predicate that matches; for example, adType
     * 7 fails all four checks and gets the fallback label in the else branch.
     */
    public String getTypeLabel() {
        long start = System.currentTimeMillis();
        if (isFirstType()) {
            String ret = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long limit = end - start;
            if (limit > 1708675676288L) {
                System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (isSecondType()) {
            String ret = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long limit = end - start;
            if (limit > 1708675676288L) {
                System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (isThirdType()) {
            String ret = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long limit = end - start;
            if (limit > 1708675676288L) {
                System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (isNoneType()) {
            String ret = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long limit = end - start;
            if (limit > 1708675676288L) {
                System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            String ret = StringDecryptor.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            long limit = end - start;
            if (limit > 1708675676288L) {
                System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * True only when adType is 1.
     */
    public boolean isFirstType() {
        long start = System.currentTimeMillis();
        boolean ret = adType == TYPE_FIRST;
        long end = System.currentTimeMillis();
        long limit = end - start;
        if (limit > 1708675676288L) {
            System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * True only when adType is 0, which is also the default tier the loader constructor stores.
     */
    public boolean isNoneType() {
        long start = System.currentTimeMillis();
        boolean ret = adType == TYPE_NONE;
        long end = System.currentTimeMillis();
        long limit = end - start;
        if (limit > 1708675676288L) {
            System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
