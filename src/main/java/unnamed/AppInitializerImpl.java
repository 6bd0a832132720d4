/*
 * Forwards application setup, listener registration and initialization to a DailyFlagCache that is
 * created only in setApplication. Callers must call setApplication first: setInitListener and init
 * dereference the cache field, which stays null until then, and would throw NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializerImpl extends BaseApplicationHolder implements StorageKeys {
    /**
     * Null until setApplication runs; replaced by a fresh instance on every setApplication call.
     */
    private DailyFlagCache adManager;

    @Override
    public void setInitListener(SuccessCallback<Boolean> successCallback) {
        long start = System.currentTimeMillis();
        this.adManager.setInitListener(successCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        // A second setApplication call builds a new cache, so a listener or context given to the
        // previous instance is not carried over and must be supplied again.
        this.adManager = new DailyFlagCache();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(Context context) {
        long start = System.currentTimeMillis();
        // What initialization does with the context is decided by DailyFlagCache; this class adds
        // no checks of its own.
        this.adManager.init(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708675677236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
