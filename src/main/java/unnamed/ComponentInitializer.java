/*
 * Runs at application start to install crash restarting, then the base init, then configures the
 * shared component through ComponentManager.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ComponentInitializer extends ComponentInitTask {
    public ComponentInitializer(Application application) {
        super(application);
    }

    @Override
    public void init() {
        // Installed before super.init(), so it is already active while base initialization runs.
        new CrashRestarter().install();

        super.init();
        ComponentSetup setup = new ComponentSetup();
        // The component is configured with enabled false, while logging follows FeatureFlags.
        setup.enabled = false;
        setup.logEnabled = FeatureFlags.isLogEnabled();
        ComponentManager.Companion.getInstance().getComponent().configure(setup);
    }
}
