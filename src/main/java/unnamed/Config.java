package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/** A target the image loader draws into (a view, or nothing): its size, id and the image it gets. */
public interface Config extends ImageAware {
}
