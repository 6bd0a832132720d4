/*
 * Base playback listener that stores the latest progress value in ratio; subclasses supply the
 * rest of PlaybackListener.
 */
package unnamed;

public abstract class AspectRatioHolder implements PlaybackListener {
    /**
     * 16:9
     */
    public static final float ASPECT_RATIO = 1.7777778F;

    public float ratio;

    @Override
    public void onProgressUpdate(final float pos) {
        long start = System.currentTimeMillis();
        ratio = pos;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708675676904L) {
            System.out.println(cost + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }
}
