/*
 * A Robolectric shadow that swaps MMKV's native calls for in-memory maps. Opening an MMKV id the
 * first time gives it a long handle, and that handle keys a map of values. MMKV passes the handle
 * back into each encode and decode call, which then reads or writes that map. Both static maps
 * live for the whole JVM, and the resetter empties them between tests, so handles start from 1
 * again.
 */
package com.syvetor.main;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** MMKV's native store for the JVM: each MMKV id keeps its values in memory (the AAR's library is Android-only). */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Id to handle; each new handle is size + 1, so handles run 1, 2, 3 in opening order and are
     * never 0.
     */
    private static final Map<String, Long> handles = new HashMap<>();
    /**
     * Handle to that id's boxed values; the two maps are filled and cleared together, so every
     * issued handle has a map.
     */
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

    /**
     * The real MMKV instance being shadowed; clearAll reads its handle from it.
     */
    @RealObject
    private MMKV realMMKV;

    /**
     * Without this, values and handles from one test would carry into the next.
     */
    @Resetter
    public static void reset() {
        handles.clear();
        stores.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        // Writes the path into MMKV's static rootDir field, so later reads of that field find it
        // set, and returns the path as initialize does.
        String root = context.getFilesDir().getAbsolutePath() + "/mmkv";
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", root);
        return root;
    }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        Long handle = handles.get(id);
        if (handle == null) {
            // Example: opening "a" then "b" gives handles 1 and 2, and opening "a" again returns
            // 1.
            handle = (long) handles.size() + 1;
            handles.put(id, handle);
            stores.put(handle, new HashMap<>());
        }
        return handle;
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default instance is an ordinary id in the same maps.
        return getMMKVWithID("mmkv.default", mode, cryptKey, null, 0);
    }

    /** one process here: every instance is in the mode it was opened with */
    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    /**
     * Returns the stored value only if it is of the default's kind: any Number matches a Number
     * default, a null default matches only a String, and otherwise the classes must be equal. So
     * an Integer read with decodeLong's Long default is returned, and a Boolean read with an int
     * default gives the default.
     */
    private static Object get(long handle, String key, Object def) {
        // A missing key gives null, and with it the default.
        Object value = stores.get(handle).get(key);
        // a value of another type answers the default, as MMKV does (the hidden keys all decode to "" here)
        boolean sameType = value != null && (def == null ? value instanceof String
                : value instanceof Number ? def instanceof Number : value.getClass() == def.getClass());
        return sameType ? value : def;
    }

    /**
     * Always reports success; values keep their boxed type, which the type check in get depends
     * on.
     */
    private static boolean put(long handle, String key, Object value) {
        stores.get(handle).put(key, value);
        return true;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    /**
     * The casts hold because get returns either a value of the default's kind or the default
     * itself.
     */
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return (Boolean) get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    /**
     * The conversion goes through Number, so a value stored as a long and read as an int is
     * narrowed.
     */
    @Implementation protected int decodeInt(long h, String k, int d) { return ((Number) get(h, k, d)).intValue(); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return ((Number) get(h, k, d)).longValue(); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return ((Number) get(h, k, d)).floatValue(); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return (String) get(h, k, d); }
    @Implementation protected boolean containsKey(long h, String k) { return stores.get(h).containsKey(k); }
    @Implementation protected void removeValueForKey(long h, String k) { stores.get(h).remove(k); }
    /**
     * Copies the keys into a new array in HashMap order, which is unspecified; filterExpire is
     * ignored.
     */
    @Implementation protected String[] allKeys(long h, boolean filterExpire) { return new ArrayList<>(stores.get(h).keySet()).toArray(new String[0]); }

    @Implementation
    protected void clearAll() {
        // clearAll gets no handle argument, so the handle is read from the real object's
        // nativeHandle field.
        long handle = ReflectionHelpers.getField(realMMKV, "nativeHandle");
        stores.get(handle).clear();
    }
}
