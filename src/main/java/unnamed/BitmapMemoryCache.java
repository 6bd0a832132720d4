package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitmapMemoryCache extends ReferenceBitmapCache {

	private static final int MAX_CACHE_BYTES = 16 * 1024 * 1024;

	private static final int MAX_CACHE_MB = 16;

	private final int maxSize;

	private final AtomicInteger currentSize;

	private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

	public BitmapMemoryCache(int maxSize) {
		this.maxSize = maxSize;
		currentSize = new AtomicInteger();
		if (maxSize > MAX_CACHE_BYTES) {
			AppLogger.warn("You set too large memory cache size (more than %1$d Mb)", MAX_CACHE_MB);
		}
	}

	@Override
	public void clear() {
		bitmaps.clear();
		currentSize.set(0);
		super.clear();
	}

	@Override
	public boolean putBitmap(String key, Bitmap bitmap) {
		remove(key); // a bitmap already under this key leaves the cache and its size first
		int value = sizeOf(bitmap);
		int maxSize = getMaxSize();
		boolean foundCondition = false;
		
		int sizeLimit = maxSize; // 缓存上限
		int currentSize = this.currentSize.get(); // 获取当前已使用的大小
		boolean fitInCache = value < sizeLimit; // 判断是否能放入缓存
		if (fitInCache) {
			// 如果放不下，则清理空间
		    while (currentSize + value > sizeLimit) {
				Bitmap removedValue = pollOldest();
				if (bitmaps.remove(removedValue)) {
					currentSize = this.currentSize.addAndGet(-sizeOf(removedValue));
				}
			}
			// 位图放入缓存
			bitmaps.add(bitmap);
			this.currentSize.addAndGet(value);
			foundCondition = true;
		}
		super.putBitmap(key, bitmap);
		return foundCondition;
	}

	/**
	 * Returns limit of cache size in bytes. If cache size exceeds this limit then bitmaps will be removed
	 * from cache to restore limit.
	 */
	public int getMaxSize() {
		return maxSize;
	}

	@Override
	public Bitmap remove(String key) {
		Bitmap bitmap = super.get(key);
		if (bitmap != null && bitmaps.remove(bitmap)) {
			currentSize.addAndGet(-sizeOf(bitmap));
		}
		return super.remove(key);
	}

	/** Returns size of the bitmap in bytes. */
	public abstract int sizeOf(Bitmap bitmap);

	/** Returns the bitmap which has to be removed when maximum cache size is reached */
	public abstract Bitmap pollOldest();
}
