/*
 * A LoadCallback that also exposes its AdCallback2 through getAdData.
 */
package unnamed;

public interface NativeAdSource extends LoadCallback {
    AdCallback2 getAdData();
}
