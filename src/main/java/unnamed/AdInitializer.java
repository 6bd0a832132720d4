/*
 * Interface for starting up an ad component with a Context and reporting whether it succeeded
 * through a Boolean callback.
 */
package unnamed;

import android.content.Context;

public interface AdInitializer {
    void init(Context context);
    void setInitListener(SuccessCallback<Boolean> callback);
}
