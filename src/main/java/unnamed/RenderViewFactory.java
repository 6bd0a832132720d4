/*
 * Abstract factory whose subclasses build an AdBannerView for a given Context.
 */
package unnamed;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract AdBannerView createNotifier(Context context);

}
