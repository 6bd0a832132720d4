package unnamed;

public class FrameRateCounter {

    /**
     * lastTime 				Time of the last frame
     * lastRateTime 		    Time of the last frame rate calculation
     * windowStart 			Time window start time
     * frameCount 			Number of frames in the time window
     * accumulatedFrames	    Number of frames since the last rate calculation
     * rate 					Calculated frames per second
     * intervalSeconds         The time window sampling frequency (in seconds)
     */
    public float accumulatedFrames;
    private int intervalSeconds;
    public long lastTime;
    public long lastRateTime;
    public float rate;
    public long windowStart;
    public int frameCount;

    public FrameRateCounter (int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
        reset();
    }

    private static final int ONE_SECOND_MS = 1 * 1000;

    /***
     * Reset counter data
     */
    public void reset() {
         lastTime = 0;
         windowStart = 0;
         lastRateTime = 0;
         frameCount = 0;
         accumulatedFrames = 0;
    }

    /***
     *
     * @return Frame rate
     */
    public float getRate() {
        return rate;
    }

    /***
     * Counts one frame at the given time. Each full second the frames of that second
     * are added up; after intervalSeconds the frame rate is calculated and the sum is reset.
     *
     * @param time 时间
     * @return whether a new frame rate was calculated
     */
    public boolean tick(long time) {
        lastTime = time;

        if (lastRateTime == 0) {
            lastRateTime = windowStart = time;
        }

        boolean rateUpdated = false;
        if (time >= windowStart + ONE_SECOND_MS) {
            windowStart = time;
            accumulatedFrames += frameCount;
            frameCount = 0;
        }

        if (time >= lastRateTime + intervalSeconds * ONE_SECOND_MS) {
            lastRateTime = time;
            rate = accumulatedFrames / intervalSeconds;
            accumulatedFrames = 0;
            rateUpdated = true;
        }

        frameCount++;
        return rateUpdated;
    }
}
