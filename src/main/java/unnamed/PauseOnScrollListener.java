/*
 * Pauses an ImageLoader while a list is scrolled or flung, as chosen by two flags, and resumes it
 * when scrolling stops. It then forwards each scroll event to an optional external listener.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

public class PauseOnScrollListener implements OnScrollListener {

	private final boolean pauseOnScroll;
	private final boolean pauseOnFling;
	private final OnScrollListener externalListener;
    private ImageLoader imageLoader;

    public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		this(imageLoader, pauseOnScroll, pauseOnFling, null);
	}

	public PauseOnScrollListener(final ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling, OnScrollListener externalListener) {
        this.imageLoader = imageLoader;
        this.pauseOnFling = pauseOnFling;
		this.pauseOnScroll = pauseOnScroll;
		this.externalListener = externalListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			// Idle resumes loading regardless of the flags, undoing a pause from either kind of
			// scroll.
			case OnScrollListener.SCROLL_STATE_IDLE:
				this.imageLoader.resume();
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				if (this.pauseOnScroll) {
                    this.imageLoader.pause();
                }
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				if (this.pauseOnFling) {
                    this.imageLoader.pause();
                }
				break;
		}
		// Forwarding happens after the loader state changes, so the external listener sees the
		// loader already paused or resumed.
		if (this.externalListener != null) {
			this.externalListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// onScroll leaves the loader alone and only forwards the event.
		if (this.externalListener != null) {
			this.externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
