/*
 * Detects whether a chain of loaders linked by getNextLoader loops back on itself. A single static
 * method walks the chain at two speeds and returns the two loaders where the loop shows up. It
 * returns null when the chain ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCycleFinder {
    // Walks the loader chain with a slow and a fast pointer; returns the pair where they meet, or null if the chain ends.
    public static AdLoader[] findLoaderCycle(AdLoader head) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] adLoaderArr = null;
        // A chain of zero or one loader cannot loop, so null is returned at once.
        if (head == null || head.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708675676952L) {
                System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // previous trails slow by one step, so a meeting on the same node can report the loader
        // that points into it.
        AdLoader previous = head;
        AdLoader slow = head.getNextLoader();
        AdLoader fast = head.getNextLoader().getNextLoader();
        while (fast != null && fast.getNextLoader() != null) {
            // Testing fast's successor as well catches the meeting one step early. For A→B→A from
            // head A, slow starts at B and fast at A, and A's next is B, so {A, B} is returned.
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    adLoaderArr = new AdLoader[]{fast, slow};
                } else {
                    adLoaderArr = new AdLoader[]{previous, slow};
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708675676952L) {
                    System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderArr;
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676952L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when fast hit the chain's end, so adLoaderArr is still null here.
        return adLoaderArr;
    }

}
