package unnamed;

import android.app.Activity;

/** What the app hands the component and ad SDK start: launch screen, log and debug switches, timeouts. */
public class ComponentSetup {
    public Class<? extends Activity> launchActivity;
    public boolean enabled = true;
    public boolean logEnabled;
    public boolean loggingFlag;
    public boolean debugMode;
    public long timeoutMillis = 5000L;
    public FlagSet flags;
}
