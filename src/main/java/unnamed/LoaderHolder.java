/*
 * Holds one of two callbacks; each constructor sets its own field and leaves the other null.
 */
package unnamed;

public class LoaderHolder {
    public ProgressCallback loader;

    public DoneCallback nativeData;

    public LoaderHolder(ProgressCallback loader) {
        this.loader = loader;
    }

    public LoaderHolder(DoneCallback nativeAdWrapper) {
        this.nativeData = nativeAdWrapper;
    }

}
