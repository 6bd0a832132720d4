package unnamed;

import android.view.View;

/** A {@link Config} held through a weak reference to its view; subclasses put the image into the view. */
public abstract class ViewAware extends com.nostra13.universalimageloader.core.imageaware.ViewAware implements Config {

    public ViewAware(View view) {
        super(view);
    }

    public ViewAware(View view, boolean checkActualViewSize) {
        super(view, checkActualViewSize);
    }
}
