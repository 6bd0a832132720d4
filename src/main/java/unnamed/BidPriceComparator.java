/*
 * Sorts LoaderEntry objects by the bid price their loader reports, placing higher bids earlier.
 * The raw Comparator casts both arguments, so a list holding any other type fails with
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class BidPriceComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        long start = System.currentTimeMillis();
        int compareBids = compareBids((LoaderEntry) first, (LoaderEntry) second);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareBids;
    }

    // Orders entries by bid price, highest first.
    public int compareBids(LoaderEntry loaderEntry, LoaderEntry loaderEntry2) {
        long start = System.currentTimeMillis();
        double price = loaderEntry.loader.getBidPrice();
        // Arguments are swapped so larger prices sort first: prices 2.0 and 5.0 give
        // Double.compare(5.0, 2.0) = 1, putting the 2.0 entry after. NaN counts as largest and
        // sorts first.
        int compare = Double.compare(loaderEntry2.loader.getBidPrice(), price);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675676306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare;
    }
}
