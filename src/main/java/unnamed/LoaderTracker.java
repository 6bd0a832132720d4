/*
 * Stamps ad loaders from one ad source with a shared group key and a random group sequence.
 * trackLoader saves the ad key of the first loader whose source name matches a fixed name. It then
 * copies that key and the tracker's sequence onto that loader and onto each later matching loader.
 * trackChain walks a waterfall from its head loader through getNextLoader and applies the current
 * key and sequence to every loader whose source name matches the name checked there. If trackChain
 * runs before trackLoader has seen a match, it spreads a null key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderTracker {
    /**
     * Null until the first matching loader arrives. After that it is never reassigned, so it
     * always holds the first matching loader's key.
     */
    private String lastValue = null;
    /**
     * Random code drawn once when the tracker is built; every loader this tracker stamps gets this
     * same value.
     */
    private int sequence = IdGenerator.generateRandomCode();

    public LoaderTracker(String tag) {
        // The tag is used only in this log line and is not stored.
        LogUtil3.debugChunked((String) null, StringDecryptor.decode(new byte[]{(byte) 38, (byte) 65, (byte) -79, (byte) 26, (byte) 36, (byte) 10, (byte) 48, (byte) -122, (byte) 69, (byte) 114, (byte) -121, (byte) -38, (byte) -9, (byte) 3, (byte) -25, (byte) 114, (byte) -18, (byte) -70}, new byte[]{(byte) 104, (byte) 47, (byte) -21, (byte) 73, (byte) 85, (byte) 126, (byte) 84, (byte) -21}) + tag + StringDecryptor.decode(new byte[]{(byte) -15, (byte) 36, (byte) -108, (byte) 100, (byte) 17, (byte) -106, (byte) 58, (byte) 79, (byte) -10, (byte) -43, (byte) -43}, new byte[]{(byte) -27, (byte) 55, (byte) 80, (byte) 56, (byte) 97, (byte) 52, (byte) -43, (byte) -96}) + this.sequence);
    }

    public void trackLoader(AdLoader adLoader) {
        long ts = System.currentTimeMillis();
        // A null loader returns right after the timing check and changes no state.
        if (adLoader == null) {
            long dtExec = System.currentTimeMillis() - ts;
            if (dtExec > 1708675676659L) {
                System.out.println(dtExec + StringDecryptor.decode(new byte[]{(byte) 70, (byte) -18, (byte) -57, (byte) 3, (byte) -28, (byte) 83, (byte) -55, (byte) 65, (byte) -82, (byte) -82, (byte) -77, (byte) -3, (byte) -125, (byte) -30, (byte) -8, (byte) 69, (byte) 79, (byte) 101, (byte) 75, (byte) -62, (byte) -81, (byte) 24, (byte) 46, (byte) -99, (byte) -122, (byte) -41, (byte) 41, (byte) -81, (byte) 15, (byte) 115, (byte) -68, (byte) 56}, new byte[]{(byte) 20, (byte) -25, (byte) -88, (byte) 107, (byte) -115, (byte) 57, (byte) -4, (byte) -62}));
            }
            return;
        }
        // Calling equals on the constant means a null source name simply fails the test instead of
        // throwing.
        if (StringDecryptor.decode(new byte[]{(byte) -54, (byte) 91, (byte) -34, (byte) -35, (byte) 107}, new byte[]{(byte) -91, (byte) 59, (byte) -91, (byte) -88, (byte) 65, (byte) 93, (byte) -3, (byte) -66}).equals(adLoader.getAdSource().getSourceName())) {
            // The first matching loader's key is shared with every later matching loader
            if (this.lastValue == null) {
                // Example: matching loaders with keys A and then B both end up with groupKey A and
                // the same groupSequence.
                this.lastValue = adLoader.getAdKey();
                LogUtil3.debugChunked((String) null, StringDecryptor.decode(new byte[]{(byte) -70, (byte) -15, (byte) -20, (byte) -45, (byte) 28, (byte) 68, (byte) 104, (byte) -81, (byte) -95, (byte) 95, (byte) -31}, new byte[]{(byte) -32, (byte) -113, (byte) -43, (byte) -95, (byte) 124, (byte) 33, (byte) 1, (byte) -55}) + adLoader.getLoaderTag() + StringDecryptor.decode(new byte[]{(byte) -18, (byte) 68, (byte) 14, (byte) -32, (byte) -77, (byte) -79, (byte) 53, (byte) -87, (byte) 59}, new byte[]{(byte) -125, (byte) 100, (byte) 106, (byte) -113, (byte) -17, (byte) -114, (byte) 92, (byte) -19}) + this.sequence + StringDecryptor.decode(new byte[]{(byte) -44, (byte) -18, (byte) 29, (byte) 39, (byte) -107, (byte) 82, (byte) 14, (byte) -116}, new byte[]{(byte) -7, (byte) -106, (byte) 109, (byte) 70, (byte) -30, (byte) 62, (byte) 105, (byte) -13}) + this.lastValue);
            }
            // Assigned on every match, not only the first, so each matching loader's own key is
            // replaced by the shared one.
            adLoader.groupKey = this.lastValue;
            adLoader.groupSequence = this.sequence;
        }
        long dtExec2 = System.currentTimeMillis() - ts;
        if (dtExec2 > 1708675676659L) {
            System.out.println(dtExec2 + StringDecryptor.decode(new byte[]{(byte) -37, (byte) 17, (byte) -14, (byte) -10, (byte) -94, (byte) -5, (byte) 77, (byte) -82, (byte) -109, (byte) -2, (byte) -111, (byte) -45, (byte) -73, (byte) -77, (byte) -36, (byte) 4, (byte) 80, (byte) -29, (byte) 49, (byte) 82, (byte) -49, (byte) 65, (byte) 108, (byte) -108, (byte) -62, (byte) 60, (byte) 72, (byte) -69, (byte) 18, (byte) 31, (byte) 95}, new byte[]{(byte) 5, (byte) 118, (byte) -26, (byte) 58, (byte) -4, (byte) -82, (byte) -124, (byte) -115}));
        }
    }

    public void trackChain(AdWaterfall adChainNode, String module) {
        long ts = System.currentTimeMillis();
        LogUtil3.debugChunked((String) null, StringDecryptor.decode(new byte[]{(byte) -97, (byte) 98, (byte) 120, (byte) -66, (byte) 104, (byte) -93, (byte) 18, (byte) 102, (byte) 46, (byte) 62, (byte) 32, (byte) 9, (byte) -56, (byte) -6, (byte) 113, (byte) 46, (byte) 7, (byte) -23, (byte) 8, (byte) -11, (byte) -88, (byte) 12, (byte) -36}, new byte[]{(byte) -33, (byte) 18, (byte) 50, (byte) -84, (byte) -107, (byte) 31, (byte) -18, (byte) -65}) + module + StringDecryptor.decode(new byte[]{(byte) -70, (byte) 123, (byte) -11, (byte) -19, (byte) -49, (byte) -88, (byte) -24, (byte) -79, (byte) -45, (byte) -6, (byte) -117}, new byte[]{(byte) -39, (byte) -11, (byte) 127, (byte) 123, (byte) 77, (byte) 50, (byte) 51, (byte) 14}) + this.sequence + StringDecryptor.decode(new byte[]{(byte) -53, (byte) -93, (byte) -61, (byte) -20, (byte) 26, (byte) 80, (byte) -40, (byte) 69, (byte) -98, (byte) 93, (byte) -85}, new byte[]{(byte) -49, (byte) -63, (byte) -75, (byte) -80, (byte) 13, (byte) 35, (byte) -69, (byte) 71}) + this.lastValue);
        // A null chain skips the loop entirely. Otherwise the walk stops at the first loader whose
        // getNextLoader returns null.
        for (AdLoader adLoader = adChainNode != null ? adChainNode.headLoader : null; adLoader != null; adLoader = adLoader.getNextLoader()) {
            // A loader without an ad source yields a null name, which never matches.
            String ldrModule = adLoader.getAdSource() != null ? adLoader.getAdSource().getSourceName() : null;
            if (StringDecryptor.decode(new byte[]{(byte) -40, (byte) -47, (byte) -28, (byte) -108, (byte) -99, (byte) 67, (byte) -108, (byte) -114}, new byte[]{(byte) -79, (byte) -71, (byte) -102, (byte) -12, (byte) -21, (byte) 38, (byte) -14, (byte) -16}).equals(ldrModule)) {
                // Overwrites any group values the loader already had, and the key is null if
                // trackLoader has not yet recorded one.
                adLoader.groupKey = this.lastValue;
                adLoader.groupSequence = this.sequence;
            }
        }
        long dtExec = System.currentTimeMillis() - ts;
        if (dtExec > 1708675676659L) {
            System.out.println(dtExec + StringDecryptor.decode(new byte[]{(byte) 34, (byte) 81, (byte) -13, (byte) 68, (byte) -11, (byte) 39, (byte) 122, (byte) -33, (byte) 17, (byte) -17, (byte) -14, (byte) -119, (byte) 61, (byte) -45, (byte) 96, (byte) 70, (byte) 57, (byte) -54, (byte) 114, (byte) 85, (byte) 4, (byte) -61, (byte) 75, (byte) 110, (byte) -83, (byte) -77, (byte) -8, (byte) 58, (byte) 107, (byte) 37, (byte) 116}, new byte[]{(byte) 78, (byte) 35, (byte) -56, (byte) 34, (byte) 68, (byte) 30, (byte) 30, (byte) 11}));
        }
    }
}
