/*
 * Wraps one of two source callbacks; each constructor sets only its own field and leaves the other
 * null, so readers must check which one is set.
 */
package unnamed;

public class AdTarget {
    public ProgressCallback adSource;
    public DoneCallback nativeSource;

    public AdTarget(ProgressCallback targetAdSource) {
        this.adSource = targetAdSource;
    }

    public AdTarget(DoneCallback targetNativeSource) {
        this.nativeSource = targetNativeSource;
    }
}
