/*
 * Base for ApplicationHolder implementations that keeps one Application reference. setApplication
 * stores it, and both getters read that same field, so getContext returns the Application itself
 * as a Context. Subclasses may extend setApplication, but the getters are final.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseApplicationHolder implements ApplicationHolder {
    /**
     * Public, so it can also be written directly without going through setApplication; until it is
     * set, both getters return null.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application currentApplication = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677495L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return currentApplication;
    }

    /**
     * Overrides must call super, or the field stays unset and both getters return the old value.
     */
    @CallSuper
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677495L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Context getContext() {
        long startTime = System.currentTimeMillis();
        Application currentApplication = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677495L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return currentApplication;
    }
}
