/*
 * Gives each listener callback it overrides an empty body, so an instance can be passed wherever a
 * ListEventListener is required while ignoring scroll, measure, layout, visibility, refresh-start,
 * result and state-change events. It keeps no fields, so calls in any order or from any thread
 * have no effect.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Not final, so a subclass can override only the callbacks it needs and inherit the no-op bodies
 * for the rest.
 */
public class EmptyRefreshListener implements ListEventListener {

    @Override
    public void onEntryScrolled(AdMarker adMarker, boolean b, float v, int i, int i1, int i2) {

    }

    @Override
    public void onResult(@NonNull InitRequest refreshLayout) {

    }

    @Override
    public void onItemScrolled(LoadMoreFooter loadMoreFooter, boolean b, float v, int i, int i1, int i2) {

    }

    @Override
    public void onEntryMeasured(AdMarker adMarker, int i, int i1) {

    }

    @Override
    public void onEntryLayoutChanged(AdMarker adMarker, int i, int i1) {

    }

    @Override
    public void onEntryVisibilityChanged(AdMarker adMarker, boolean isVisible) {

    }

    @Override
    public void onStartRefresh(@NonNull InitRequest refreshLayout) {

    }

    /**
     * Both the old and new state are dropped; nothing is recorded between calls.
     */
    @Override
    public void onStateChanged(@NonNull InitRequest refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onItemMeasured(LoadMoreFooter loadMoreFooter, int i, int i1) {

    }

    @Override
    public void onItemLayoutChanged(LoadMoreFooter loadMoreFooter, int i, int i1) {

    }

    @Override
    public void onItemVisibilityChanged(LoadMoreFooter loadMoreFooter, boolean isVisible) {

    }

}
