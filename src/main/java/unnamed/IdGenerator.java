/*
 * Static helpers that build a per-call identifier from an MD5 digest, and a random nine-digit
 * code.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {
    public static String generateUniqueId() {
        long start = System.currentTimeMillis();
        // Stays empty when the registry lookup or the device id read throws; the empty catch drops
        // the error and hashing goes on.
        String androidId = "";
        try {
            SdkConfig2 sdkContext = ServiceRegistry.get(SdkConfig2.class);
            Context context = sdkContext.getApplication();
            androidId = DeviceInfoUtils.getAndroidId(context);
        } catch (Exception e) {
        }
        // A random UUID, the wall clock and elapsed nanoseconds are added to the device id, so
        // repeated calls on one device give different digests.
        String hash = DigestUtil.md5(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long end = System.currentTimeMillis();
        long limit = end - start;
        if (limit > 1708675677501L) {
            System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    public static int generateRandomCode() {
        long start = System.currentTimeMillis();
        // nine-digit number in [100000000, 999999999)
        int nextInt = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long end = System.currentTimeMillis();
        long limit = end - start;
        if (limit > 1708675677501L) {
            System.out.println(limit + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return nextInt;
    }

}
