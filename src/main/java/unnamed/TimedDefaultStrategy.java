/*
 * Answers every query with a constant. canHandle and isAllowed return false for any ad type,
 * isReady returns true, prepare leaves its context and config unused, and getAppKey returns
 * whatever StringDecryptor.decode gives. Each body takes two clock reads and prints their
 * difference only if it exceeds a fixed literal threshold.
 */
package unnamed;

import android.content.Context;

// Fixed-result strategy: every method only times itself and returns a constant.
public class TimedDefaultStrategy extends BaseDownloadService {

    @Override
    public boolean canHandle(int adType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676705l) {
            System.out.println(end - start + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isAllowed(int adType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676705l) {
            System.out.println(end - start + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676705l) {
            System.out.println(end - start + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void prepare(Context context, AdConfig3 config) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708675676705l) {
            System.out.println(end - start + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppKey() {
        long start = System.currentTimeMillis();
        // The key is decoded between the two clock reads, so getAppKey is the one method whose
        // timing spans real work.
        String key = StringDecryptor.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1708675676705l) {
            System.out.println(end - start + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
