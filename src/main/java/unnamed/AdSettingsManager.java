/*
 * Turns a crash-reporting singleton on or off from one boolean in the app's default shared
 * preferences. init must run first: it stores the context, opens the preferences, registers this
 * object as a change listener and starts the reporter if the flag is set. Later edits to that one
 * key either configure and start the reporter again or stop it, so the preference acts as a live
 * switch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class AdSettingsManager implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public static final String LOG_TAG = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_PATH = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String URI_PREFIX = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String ENABLED_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String DEBUG_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String PREF_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MODE_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String ENABLED_PREF_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Null until init runs, and initReporter and both debug logs dereference it.
     */
    private Context context = null;
    /**
     * Set in init. The change callback reads the flag through this field, not through the
     * preferences object passed to it.
     */
    public SharedPreferences prefs = null;

    /**
     * The URI, mode and extras are set on the manager before attach and start, so they are in
     * place when reporting begins. It attaches the application context rather than the context
     * given to init.
     */
    private void initReporter() {
        LogUtil3.debug(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        ReportingManager mgr = ReportingManager.getInstance();
        mgr.setSettingsUri(buildSettingsUri());
        mgr.setReportingMode(getReportingMode());
        mgr.setExtras(createExtras());
        mgr.attach(this.context.getApplicationContext());
        mgr.start();
    }

    /**
     * Joins a fixed prefix, getConfigPath() and a fixed suffix, so overriding getConfigPath
     * changes only the middle segment.
     */
    public Uri buildSettingsUri(){
        Uri settingsUri = Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}) + getConfigPath() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return settingsUri;
    }

    public String getConfigPath(){
        return StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Empty by default, and a subclass can override it to hand extra values to the reporter.
     */
    public Bundle createExtras()
    {
        return new Bundle();
    }

    public void init(Context appContext) {
        this.context = appContext;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext());
        // Android keeps only a weak reference to registered listeners, so this object must stay
        // reachable for changes to be delivered.
        this.prefs.registerOnSharedPreferenceChangeListener(this);

        // Starts as FALSE so that a failed read leaves the reporter off, for example a
        // ClassCastException when the key holds a non-boolean value. An absent key yields true and
        // starts it.
        Boolean enabled = Boolean.FALSE;
        try
        {
            enabled = Boolean.valueOf(this.prefs.getBoolean(ENABLED_PREF_KEY, true));
        } catch (Exception e) {
        }
        if (enabled.booleanValue()) {
            initReporter();
        } else {
            LogUtil3.debug(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed to NOTIFICATION unless a subclass overrides it.
     */
    public ReportingInteractionMode getReportingMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys are ignored. Setting this one to true calls initReporter again on the same
        // singleton, and setting it to false stops it.
        if (ENABLED_PREF_KEY.equals(key)) {
            Boolean enabled = Boolean.FALSE;
            try {
                enabled = Boolean.valueOf(this.prefs.getBoolean(ENABLED_PREF_KEY, true));
            }
            catch (Exception exception)
            {
            }
            if (enabled.booleanValue())
                initReporter();
            else
                ReportingManager.getInstance().stop();
        }
    }
}
