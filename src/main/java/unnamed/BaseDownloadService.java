/*
 * Base class for a source adapter identified by a key that each subclass supplies through
 * getAppKey, with subclass setup done in prepare. initialize runs prepare and then reports success
 * through Callback2. A volatile started flag, set by start and cleared by stop, is what isStarted
 * and isReady read. Most methods wrap their work in two clock reads and print the elapsed time
 * only past a fixed threshold. Several methods return constants: checkEnabled and canHandle give
 * false, isAllowed gives true, getUserAgent gives null and getPriority gives 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class BaseDownloadService {
    public boolean enabled = true;
    /**
     * Volatile so that a start or stop on one thread is seen by isStarted and isReady on another
     * without locking.
     */
    private volatile boolean started;
    /** Ask for the SDK's runtime permissions once, on the first activity attached. */
    public boolean needRequestPermissions = true;

    /**
     * Returns false on every call, whatever the enabled field holds; the timing block only prints.
     */
    public boolean checkEnabled() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis() - startTime;

      // Prints only when the gap between the two clock reads exceeds the fixed threshold; the
      // return value never depends on it.
      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return false ;
    }

    /**
     * The boolean argument is not read; the method only logs a warning built from the app key.
     */
    public void sendStat(boolean n) {
      long startTime = System.currentTimeMillis();


        LogUtil3.warn(null, this.getAppKey() + StringDecryptor.decode(new byte[]{}, new byte[]{}));

      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

    }

    /**
     * Returns false for every value of n2.
     */
    @Deprecated
    public boolean canHandle(int n2) {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return false ;
    }

    public String getLabel() {
      long startTime = System.currentTimeMillis();
      // The label is the same string getAppKey returns, so subclasses change both by overriding
      // getAppKey.
      String a = this.getAppKey();
      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return a;
    }

    /**
     * The message is not read; only the timing block runs.
     */
    public void logMessage(String s) {
      long startTime = System.currentTimeMillis();

      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

    }

    /**
     * getLabel, getSourceType, getSourceName, getName and sendStat all take their value from this
     * method.
     */
    public abstract String getAppKey();

    /** The platform key under the names the loader code reads it. */
    public String getSourceType() {
        return getAppKey();
    }

    public String getSourceName() {
        return getAppKey();
    }

    public String getName() {
        return getAppKey();
    }

    /**
     * initialize calls this synchronously, before any callback fires.
     */
    public abstract void prepare(Context context, AdConfig3 adc);

    /**
     * Success is reported only after prepare returns; if prepare throws, the exception propagates
     * and the callback is never called.
     */
    public void initialize(final Context context, final AdConfig3 adc, final Callback2 cb) {
      long startTime = System.currentTimeMillis();


      this.prepare(context, adc);
      // The callback is optional; a null cb still runs prepare.
      if (cb != null) {
        // Always reports success with a null message.
        cb.onResult(true, null);
      }

      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

    }

    public boolean isStarted() {
      long startTime = System.currentTimeMillis();
      // Reads the volatile field once into a local, so the value returned is the one seen before
      // the timing block.
      boolean startedStatus = this.started;
      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return startedStatus;
    }

    /**
     * Returns true for every value of n2.
     */
    @Deprecated
    public boolean isAllowed(int n2) {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return true ;
    }

    /**
     * Returns null, so callers must handle a missing user agent.
     */
    public String getUserAgent() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return null ;
    }

    /** A source is ready for loads once its SDK has started. */
    public boolean isReady() {
        return started;
    }

    public void start() {
      long startTime = System.currentTimeMillis();
      // After this call, isReady and isStarted return true until stop is called.
      this.started = true;
      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

    }

    public void stop() {
      long startTime = System.currentTimeMillis();
      // Clears the flag, so isReady returns false again.
      this.started = false;
      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

    }

    /**
     * The activity is not used here, and needRequestPermissions is not read or changed.
     */
    public void attachActivity(Activity a) {
      long startTime = System.currentTimeMillis();

      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }

    }

    /**
     * Every subclass that does not override this gets priority 0.
     */
    public int getPriority() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis() - startTime;

      if (endTime > 1708675676705L) {
        System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
      }
      return 0 ;
    }

    /**
     * The first argument is the success flag and the second a message; initialize passes true and
     * null.
     */
    public interface Callback2 {
        void onResult(final boolean p0, final String p1);
    }
}
