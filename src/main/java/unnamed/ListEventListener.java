/*
 * Callback contract that adds to scroll and refresh-state events two parallel groups, one for
 * LoadMoreFooter and one for AdMarker views, each reporting visibility changes, horizontal
 * left/right bounds after layout and measure, and scroll progress with visible counts.
 */
package unnamed;

public interface ListEventListener extends ScrollListener, RefreshStateListener {
    void onItemVisibilityChanged(LoadMoreFooter view, boolean visible);

    void onItemLayoutChanged(LoadMoreFooter view, int left, int right);

    void onItemMeasured(LoadMoreFooter view, int left, int right);

    void onItemScrolled(LoadMoreFooter view, boolean direction, float offsetX, int index, int leftVisibleCount, int rightVisibleCount);

    void onEntryVisibilityChanged(AdMarker view, boolean visible);

    void onEntryLayoutChanged(AdMarker view, int left, int right);

    void onEntryMeasured(AdMarker view, int left, int right);

    void onEntryScrolled(AdMarker view, boolean direction, float offsetX, int index, int leftVisibleCount, int rightVisibleCount);
}
