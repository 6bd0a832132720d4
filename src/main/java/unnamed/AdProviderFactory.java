/*
 * Generic factory that builds a BasePlayer subtype from a Context.
 */
package unnamed;

import android.content.Context;

public abstract class AdProviderFactory<P extends BasePlayer> {
    public abstract P create(Context context);
}
