/*
 * Contract pairing a Context-taking initialize call with a matching teardown, on top of
 * ApplicationHolder.
 */
package unnamed;

import android.content.Context;

public interface ContextLauncher extends ApplicationHolder {

    void initialize(Context context);

    void teardown(Context context);

}
