/*
 * Declares one callback that builds a NativeAdLayout from a view type, context, parent and
 * NativeAdWrapper.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface PageHandler {
    NativeAdLayout createViewHolder(int viewType, Context context, ViewGroup parent, NativeAdWrapper<?> nativeAdWrapper);
}
