/*
 * Implements AdLoadController2 as a persistent counter held in an MMKV instance from
 * ProcessMmkvCache. The constructor restores count, and setListener increments it under a write
 * lock, reports the new value as a string to the callback, then writes it back. setListener skips
 * all of this when UserService reports a last request more than 24 hours old. loadAd does only the
 * timing check, and getAdType returns a fixed id.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CounterStore implements AdLoadController2 {
	private static final String LOG_TAG = StringDecryptor.decode(new byte[]{},
			new byte[]{});
	private static final String KEY_TIME = StringDecryptor.decode(new byte[]{},
			new byte[]{});
	private static final String KEY_COUNT = StringDecryptor.decode(new byte[]{}, new byte[]{});
	private final ReadWriteLock lock = new ReentrantReadWriteLock();
	private final MMKV store = ProcessMmkvCache.openMmkv(StringDecryptor.decode(new byte[]{},
			new byte[]{}));
	/**
	 * The in-memory copy is authoritative; the store is written only after an increment in
	 * setListener.
	 */
	private int count;

	public CounterStore() {
		// This reads with a key decoded here and a default of 0, so a fresh store starts counting
		// from 0 and the first increment reports "1".
		this.count = this.store.getInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0);
	}

	@Override
	public void loadAd(AdLoader loader, AdLoadController2.StringCallback callback) {
		long start = System.currentTimeMillis();
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675676804L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}

	}

	@Override
	public void setListener(AdLoadController2.StringCallback callback) {
		long start = System.currentTimeMillis();
		UserService userService = ServiceRegistry.get(UserService.class);
		// With no UserService registered, the age check is skipped and the call always counts.
		if (userService != null) {
			long lastRequestTime = userService.getLastRequestTime();
			// 86400000 ms is 24 hours: a request 25 hours ago gives 90000000, which is over the
			// limit, so the method logs and returns with no increment and no callback.
			if (System.currentTimeMillis() - lastRequestTime > 86400000L) {
				LogUtil3.debugChunked(LOG_TAG,
						StringDecryptor.decode(new byte[]{}, new byte[]{}));
				long cost = System.currentTimeMillis() - start;
				if (cost > 1708675676804L) {
					System.out.println(cost
							+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
				}

				return;
			}
		}

		// Holding the write lock keeps the increment, callback and persist together, so concurrent
		// callers never report the same value.
		this.lock.writeLock().lock();

		try {
			++this.count;
			LogUtil3.debugChunked(LOG_TAG,
					StringDecryptor.decode(new byte[]{}, new byte[]{})
					+ this.count);
			// The callback runs before encode; if it throws, the lock is still released in
			// finally, but the incremented count stays only in memory.
			callback.onResult(String.valueOf(this.count));
			this.store.encode(KEY_COUNT, this.count);
		} finally {
			this.lock.writeLock().unlock();
			long cost = System.currentTimeMillis() - start;
			if (cost > 1708675676804L) {
				System.out.println(cost
						+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
			}

		}

	}

	@Override
	public int getAdType() {
		long start = System.currentTimeMillis();
		long cost = System.currentTimeMillis() - start;
		if (cost > 1708675676804L) {
			System.out.println(cost
					+ StringDecryptor.decode(new byte[]{}, new byte[]{}));
		}

		// A constant type id that is the same for every instance.
		return 10030;
	}
}
