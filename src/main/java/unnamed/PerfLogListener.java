/*
 * Progress listener whose four callbacks do no work: each one only reads the clock twice and
 * prints the gap if it exceeds a fixed threshold.
 */
package unnamed;

public class PerfLogListener implements ResultCallback9 {
    @Override
    public void onProgress(int progress) {
        final long t0 = System.currentTimeMillis();
        final long t1 = System.currentTimeMillis();
        // No work happens between the two reads, so the difference is normally near zero and
        // nothing prints.
        if ((t1 - t0) > 1708675676831L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onError(String msg) {
        final long t0 = System.currentTimeMillis();
        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676831L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStart(String msg) {
        final long t0 = System.currentTimeMillis();
        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676831L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onComplete() {
        final long t0 = System.currentTimeMillis();
        final long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1708675676831L) System.out.println((t1 - t0) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
}
