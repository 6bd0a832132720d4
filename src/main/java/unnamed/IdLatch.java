/*
 * Wraps a CountDownLatch so that waiting threads are released once a set number of distinct
 * integer ids have arrived. arrive records each id in a SparseBooleanArray and counts down only
 * the first time an id is seen, so repeated arrivals of one id count once. Waiters use await or
 * awaitTimeout. The seen set and the latch are never reset, so one instance serves a single round.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IdLatch {
    private final CountDownLatch latch;
    /**
     * Touched only through arrive, under the lock on this object; SparseBooleanArray does no
     * locking of its own.
     */
    private final SparseBooleanArray seen;

    /**
     * count is the number of distinct ids needed: zero lets await return at once, and a negative
     * count makes CountDownLatch throw.
     */
    public IdLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.seen = new SparseBooleanArray();
    }

    private void markSeen(int id) {
        long _encStart = System.currentTimeMillis();
        seen.put(id, true);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675676824L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSeen(int id) {
        long _encStart = System.currentTimeMillis();
        boolean _encRet = seen.get(id);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675676824L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return _encRet;
    }

    // Each id counts down the latch only once
    public synchronized void arrive(int id) {
        long _encStart = System.currentTimeMillis();
        // The check and the mark happen under one lock, so two threads arriving with the same id
        // cannot both count down. With count 2, arrivals 5, 5, 8 release the waiters at 8.
        if (!isSeen(id)) {
            markSeen(id);
            latch.countDown();
        }

        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675676824L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true if the count reached zero within the wait and false on timeout; the wait length
     * is read in the given unit, not necessarily milliseconds.
     */
    public boolean awaitTimeout(long timeoutMillis, TimeUnit unit) throws Exception {
        long _encStart = System.currentTimeMillis();
        boolean _encRet = latch.await(timeoutMillis, unit);
        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675676824L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return _encRet;
    }

    /**
     * Blocks with no time limit until enough distinct ids have arrived.
     */
    public void await() throws Exception {
        long _encStart = System.currentTimeMillis();
        latch.await();

        long _encDur = System.currentTimeMillis() - _encStart;
        if (_encDur > 1708675676824L) {
            System.out.println(_encDur + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
