/*
 * Counts ad loads that finish in load state 4 or 6, and keeps the running total in an MMKV store
 * so it persists between runs. The constructor reads the saved total once. Each qualifying loadAd
 * call then raises the total under a write lock, logs the loader's key and the new total, passes
 * the total to the callback as a string, and writes it back to the store. setListener does nothing
 * but a timing check, and getAdType always reports type 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LoadCounter implements AdLoadController2 {
    private static final String logTag = StringDecryptor.decode(new byte[]{(byte) -60, (byte) -54, (byte) -2, (byte) -111, (byte) 32, (byte) 43, (byte) 103, (byte) -7, (byte) -122, (byte) 88, (byte) -7, (byte) 108, (byte) -54, (byte) 54}, new byte[]{(byte) -24, (byte) -89, (byte) -107, (byte) -1, (byte) 83, (byte) 78, (byte) 11, (byte) -98});
    private static final String prefKeyName = StringDecryptor.decode(new byte[]{(byte) -55, (byte) -8, (byte) 53, (byte) -34, (byte) -87, (byte) -59, (byte) 48, (byte) 88, (byte) -105, (byte) 122, (byte) -36, (byte) -14, (byte) -59}, new byte[]{(byte) -73, (byte) -105, (byte) 69, (byte) -69, (byte) -55, (byte) -98, (byte) 84, (byte) 43});
    private static final String countKey = StringDecryptor.decode(new byte[]{(byte) 120, (byte) 22, (byte) -112, (byte) -75, (byte) 37, (byte) 28, (byte) -95, (byte) 92, (byte) 63, (byte) -90}, new byte[]{(byte) 10, (byte) 120, (byte) -10, (byte) -63, (byte) 75, (byte) 114, (byte) -51, (byte) 48});
    /**
     * Only the write side of this lock is taken, in loadAd, so increments from concurrent callers
     * happen one at a time and none are lost.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Opened through ProcessMmkvCache under a fixed name; the total is kept under countKey in this
     * store.
     */
    private final MMKV store = ProcessMmkvCache.openMmkv(prefKeyName);
    /**
     * In-memory total that starts from the stored value and is saved after each successful
     * increment.
     */
    private int count;

    public LoadCounter() {
        // Reads 0 when nothing has been stored yet, so the first qualifying load reports 1.
        this.count = this.store.getInt(countKey, 0);
    }

    @Override
    public void loadAd(AdLoader type, AdLoadController2.StringCallback callback) {
        long ts = System.currentTimeMillis();
        // A null loader, or any state other than 4 or 6, leaves the count alone and never calls
        // the callback.
        if (type != null) {
            int state = type.getLoadState();
            // Example: with a saved total of 7 and a loader in state 4, the count becomes 8, the
            // callback receives "8", and 8 is written to the store.
            if (state == 6 || state == 4) {
                this.lock.writeLock().lock();
                try {
                    this.count++;
                    String adKey = type.getAdKey();
                    LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{(byte) 84, (byte) -32, (byte) 29, (byte) 27, (byte) 6, (byte) -1, (byte) -93, (byte) 72, (byte) 4, (byte) 86}, new byte[]{(byte) 104, (byte) -115, (byte) 77, (byte) 116, (byte) -60, (byte) -45, (byte) 81, (byte) 116}) + adKey);
                    LogUtil3.debugChunked(logTag, StringDecryptor.decode(new byte[]{(byte) -13, (byte) -52, (byte) -87, (byte) 97, (byte) 38, (byte) 95, (byte) 21, (byte) -24, (byte) -61, (byte) -57, (byte) -108, (byte) 8, (byte) -39}, new byte[]{(byte) -112, (byte) -80, (byte) -13, (byte) -7, (byte) 82, (byte) 62, (byte) 7, (byte) -98}) + this.count);
                    // The callback runs while the write lock is held. The store is written only
                    // after the callback returns, so an exception from the callback leaves the
                    // raised count in memory but unsaved.
                    callback.onResult(String.valueOf(this.count));
                    this.store.encode(countKey, this.count);
                } catch (Throwable th) {
                    // On any throwable the lock is released here and the throwable is rethrown.
                    // The normal path releases the lock after the try instead, so each path
                    // unlocks exactly once.
                    this.lock.writeLock().unlock();
                    long dtExec = System.currentTimeMillis() - ts;
                    if (dtExec > 1708675676805L) {
                        System.out.println(dtExec + StringDecryptor.decode(new byte[]{(byte) -37, (byte) -70, (byte) -72, (byte) -50, (byte) -121, (byte) 91, (byte) -31, (byte) -4, (byte) 101, (byte) 98, (byte) 23, (byte) 25, (byte) -33, (byte) 55, (byte) 90, (byte) 24, (byte) -18, (byte) -44, (byte) -10, (byte) -56, (byte) 5, (byte) -122, (byte) 33, (byte) 34, (byte) -12, (byte) -122, (byte) -110, (byte) 48, (byte) -46, (byte) -40, (byte) 49}, new byte[]{(byte) -85, (byte) 29, (byte) 84, (byte) 96, (byte) 10, (byte) -88, (byte) 84, (byte) -56}));
                    }
                    throw th;
                }
                this.lock.writeLock().unlock();
            }
        }
        long dtExec2 = System.currentTimeMillis() - ts;
        if (dtExec2 > 1708675676805L) {
            System.out.println(dtExec2 + StringDecryptor.decode(new byte[]{(byte) -21, (byte) -50, (byte) -86, (byte) 58, (byte) -65, (byte) -9, (byte) -4, (byte) 60, (byte) 33, (byte) -17, (byte) 29, (byte) -19, (byte) -37, (byte) 1, (byte) -48, (byte) -29, (byte) -70, (byte) -96, (byte) -26, (byte) -70, (byte) -62, (byte) 124, (byte) 38, (byte) 116, (byte) -71, (byte) -47, (byte) 79, (byte) -7, (byte) 7, (byte) -49, (byte) 6, (byte) -95}, new byte[]{(byte) -122, (byte) 105, (byte) -45, (byte) 92, (byte) -49, (byte) -55, (byte) -100, (byte) -94}));
        }
    }

    @Override
    public void setListener(AdLoadController2.StringCallback callback) {
        long ts = System.currentTimeMillis();
        long dtExec = System.currentTimeMillis() - ts;
        if (dtExec > 1708675676805L) {
            System.out.println(dtExec + StringDecryptor.decode(new byte[]{(byte) -11, (byte) 51, (byte) 10, (byte) 127, (byte) -96, (byte) 2, (byte) -22, (byte) 63, (byte) 79, (byte) -74, (byte) -114, (byte) -18, (byte) 43, (byte) -37, (byte) 5, (byte) 31, (byte) -120, (byte) -119, (byte) -33, (byte) -25, (byte) -121, (byte) 24, (byte) 112, (byte) -19, (byte) 82, (byte) -18, (byte) -100, (byte) 90, (byte) 78, (byte) 52, (byte) -24}, new byte[]{(byte) 26, (byte) -20, (byte) 34, (byte) -87, (byte) -13, (byte) 55, (byte) -114, (byte) -102}));
        }
    }

    @Override
    public int getAdType() {
        long ts = System.currentTimeMillis();
        long dtExec = System.currentTimeMillis() - ts;
        if (dtExec > 1708675676805L) {
            System.out.println(dtExec + StringDecryptor.decode(new byte[]{(byte) -33, (byte) 67, (byte) -23, (byte) 13, (byte) -120, (byte) 120, (byte) -59, (byte) -122, (byte) -36, (byte) -14, (byte) -63, (byte) 76, (byte) -110, (byte) 41, (byte) -73, (byte) -53, (byte) 53, (byte) 104, (byte) -69, (byte) -22, (byte) -6, (byte) 74, (byte) -15, (byte) -15, (byte) 76, (byte) -11, (byte) -14, (byte) -70, (byte) 11, (byte) 101, (byte) -116}, new byte[]{(byte) -76, (byte) 10, (byte) -54, (byte) 125, (byte) -65, (byte) 16, (byte) -87, (byte) -76}));
        }
        // Constant type code for this controller, not derived from any state.
        return 5;
    }
}
