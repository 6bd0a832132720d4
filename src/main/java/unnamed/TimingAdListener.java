/*
 * Implements eleven ResultCallback2 callbacks, and every one has the same body. Each body takes
 * two back-to-back System.currentTimeMillis readings. It then prints their difference and a
 * decoded suffix, but only if that difference exceeds a fixed threshold. No callback reads its
 * argument, keeps state or returns a value, so the callbacks share nothing and may run in any
 * order.
 */
package unnamed;

public class TimingAdListener implements ResultCallback2 {
    @Override
    public void onAdShow() {
        long stime = System.currentTimeMillis();
        // The second reading follows the first with no work in between. The difference is normally
        // zero or a few milliseconds, and it can even be negative if the wall clock is set back.
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676573L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRewarded() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676573L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(Object o) {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676572L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdTimeout() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676573L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStart() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676573L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExpired() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676573L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676573L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676573L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String error) {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676572L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676572L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long stime = System.currentTimeMillis();
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1708675676573L) {
            System.out.println((etime - stime) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
