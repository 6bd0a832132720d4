/*
 * Holds a process-wide counter and an enable flag in atomics, loaded once from MMKV when the
 * single instance is built and written back on each increment and setEnabled call. requestEnable
 * sets the flag in memory, sends a tracking event through EventTracker2, persists the flag when
 * the response succeeds and resets it in memory when the request fails. Each method reads the
 * clock before and after its work and prints the elapsed milliseconds only when they exceed the
 * fixed constant it compares against.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计数器和开关，持久化到 MMKV
 */
public final class PersistentCounterFlag {
    /**
     * Atomics let increments and flag changes from several threads proceed without locks; they
     * hold 0 and false only until the constructor loads the stored values.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Runs once, when Holder is first initialized; absent MMKV entries fall back to 0 and false.
     */
    private PersistentCounterFlag() {
        MMKV mmkv = MmkvProvider.getMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{}));
        counter.set(mmkv.decodeLong(StringDecryptor.decode(new byte[]{}, new byte[]{}), 0));
        enabled.set(mmkv.decodeBool(StringDecryptor.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Delegates to Holder, so the instance is created on the first call to either getInstance
     * method.
     */
    public static PersistentCounterFlag getInstance() {
        long methodStart = System.currentTimeMillis();
        PersistentCounterFlag instance = Holder.getInstance();
        long methodEnd = System.currentTimeMillis();
        // When printed, the line is the elapsed milliseconds followed by a decoded suffix.
        if (methodEnd - methodStart > 1708675676704L) {
            System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The JVM initializes the static field once and thread-safely on first use of Holder, which
     * gives lazy creation without explicit locking.
     */
    public static class Holder {
        private final static PersistentCounterFlag instance = new PersistentCounterFlag();

        private Holder() {
        }

        public static PersistentCounterFlag getInstance() {
            long methodStart = System.currentTimeMillis();
            PersistentCounterFlag tmp = instance;
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1708675676703L) {
                System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
    }

    /**
     * Memory is updated before storage, and the value is written on every call even when it is
     * unchanged.
     */
    public void setEnabled(boolean enable) {
        long methodStart = System.currentTimeMillis();
        enabled.set(enable);
        MmkvProvider.getMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{})).encode(valueKey, enable);
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}));
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1708675676704L) {
            System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long methodStart = System.currentTimeMillis();
        boolean returnValue = enabled.get();
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1708675676704L) {
            System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public long getCounter() {
        long methodStart = System.currentTimeMillis();
        // The log reads the counter separately from the returned read, so another thread's
        // increment in between can make the two differ.
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + counter);
        long returnValue = counter.get();
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1708675676704L) {
            System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public void increment() {
        long methodStart = System.currentTimeMillis();
        // incrementAndGet returns the new value, so the stored value is the one after the
        // increment: a stored 4 becomes 5 in memory and 5 in MMKV.
        long value = counter.incrementAndGet();
        MmkvProvider.getMmkv(StringDecryptor.decode(new byte[]{}, new byte[]{})).encode(key, value);
        LogUtil3.debugChunked(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + value);
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1708675676704L) {
            System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestEnable() {
        long methodStart = System.currentTimeMillis();
        // Returns early when the flag is already set, which also covers a call made while an
        // earlier request is still waiting for its response.
        if (getInstance().isEnabled()) {
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1708675676704L) {
                System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the request is sent so that repeat calls stop at the check above; the stored
        // value is written only by the success callback.
        enabled.set(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
            // The success callback persists the flag through setEnabled; the error callback hands
            // the VolleyError to onRequestError.
            EventTracker2.getInstance().trackWithCallback(jsonObject, response -> {
                long callbackStart = System.currentTimeMillis();
                getInstance().setEnabled(true);
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1708675676704L) {
                    System.out.println((callbackEnd - callbackStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> onRequestError(error));
        } catch (JSONException e) {
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1708675676704L) {
                System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            // A JSON failure while building the payload is rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1708675676704L) {
            System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets only the in-memory flag; MMKV keeps whatever was stored before, and a later
     * requestEnable can send the event again.
     */
    private void onRequestError(VolleyError error) {
        long methodStart = System.currentTimeMillis();
        enabled.set(false);
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1708675676704L) {
            System.out.println((methodEnd - methodStart) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * key stores the counter and valueKey stores the flag, as increment and setEnabled show.
     */
    private static final String key = StringDecryptor.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecryptor.decode(new byte[]{}, new byte[]{});


}
