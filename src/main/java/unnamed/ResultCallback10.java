/*
 * Callback that receives an AdPositionConfig when a lookup finishes.
 */
package unnamed;

public interface ResultCallback10 {
    void onResult(AdPositionConfig adPositionConfig);
}
