package unnamed;

/** A pull-to-refresh layout as its helpers see it: the content it wraps. */
public interface RefreshLayout extends InitRequest {
    Content getContentView();

    /** The wrapped content; nested scrolling can be turned off when a CoordinatorLayout scrolls it. */
    interface Content {
        void setEnableNestedScroll(boolean enabled);
    }
}
