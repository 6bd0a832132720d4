/*
 * Creates AdView2 instances for a given Context through the AdProviderFactory contract, with
 * newInstance as a static shortcut.
 */
package unnamed;

import android.content.Context;

public class AdViewFactory2 extends AdProviderFactory<AdView2> {
    @Override
    public AdView2 create(Context context) {
        return new AdView2(context);
    }

    public static AdViewFactory2 newInstance() {
        return new AdViewFactory2();
    }
}
