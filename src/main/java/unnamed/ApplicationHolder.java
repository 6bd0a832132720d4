/*
 * Contract for holding an Application and exposing it plus a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationHolder {
    void setApplication(Application application);
    Application getApplication();
    Context getContext();
}
