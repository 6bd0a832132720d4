/*
 * Single-method contract that hands the Application to an implementation for startup work.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer2 {
    void init(Application application);
}
