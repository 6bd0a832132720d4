package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** What the page hands an ad load/show: the container to put the ad in, how to build a native layout, and the page's flags. */
public class PageViewState {

    private ViewGroup container;
    private boolean skipped;
    private boolean locked;
    private boolean active;
    private boolean completed;
    private int pageIndex;
    private int[] indices;
    private String label;
    private String title;
    private Object config;
    private LayoutBuilder layoutBuilder;

    /** Builds the native ad's layout in the page's own views instead of the position's style. */
    public interface LayoutBuilder {
        NativeAdLayout build(int style, Context context, ViewGroup parent, NativeAdWrapper<?> wrapper);
    }

    public LayoutBuilder getLayoutBuilder() { return layoutBuilder; }
    public void setLayoutBuilder(LayoutBuilder layoutBuilder) { this.layoutBuilder = layoutBuilder; }

    public ViewGroup getContainer() { return container; }
    public void setContainer(ViewGroup container) { this.container = container; }
    public boolean isSkipped() { return skipped; }
    public void setSkipped(boolean skipped) { this.skipped = skipped; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isCompleted() { return completed; }
    public void setCompleted(boolean completed) { this.completed = completed; }
    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
    public int[] getIndices() { return indices; }
    public void setIndices(int[] indices) { this.indices = indices; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Object getConfig() { return config; }
    public void setConfig(Object config) { this.config = config; }

    /** Drops the page's config once the ad no longer needs it. */
    public void clearConfig() { this.config = null; }
}
