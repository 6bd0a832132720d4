/*
 * Keeps one process-wide holder built from the first context given, storing the Application and
 * the label that reportShow sets while stamping the time.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** Holds the application context and the label of the ad last shown or bid on. */
public class AppContextHolder {
    private static volatile AppContextHolder instance;
    private final Application application;
    private String label;
    private String bidLabel;
    private long lastTouch;

    private AppContextHolder(Application application) {
        this.application = application;
    }

    /**
     * Uses double-checked locking on a volatile field: later calls return the first holder
     * whatever context they pass, and getApplicationContext must yield an Application or the cast
     * throws.
     */
    public static AppContextHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder((Application) context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static Application getApplication() {
        // Falls back to the SDK's context until getInstance has built a holder.
        return instance != null && instance.application != null ? instance.application : SdkFacade.getAppContext();
    }

    /** Marks the moment of the last ad event. */
    public void touch() { lastTouch = System.currentTimeMillis(); }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public void setBidLabel(String bidLabel) { this.bidLabel = bidLabel; }

    public void reportShow(String label) {
        this.label = label;
        touch();
    }

    public void reportShowLabel(String label) { reportShow(label); }
}
