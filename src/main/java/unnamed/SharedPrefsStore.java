/*
 * Wraps one private SharedPreferences file, named at construction, with typed getters and setters.
 * Every put and remove builds its own Editor and commits it synchronously, so each call writes a
 * single key. Getters without a default parameter fall back to false, an empty string, 0, 0L or
 * 0.0F. Every getter also returns its default when the key holds a value of another type, by
 * catching ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each method times its own body and prints the elapsed time only above a
 * threshold that no real call reaches.
 */
public class SharedPrefsStore {

  /**
   * Set once in the constructor; all reads and writes go through this one instance.
   */
  private SharedPreferences prefs;

  public SharedPrefsStore(Context context, String preferenceName) {
    // Within a process, getSharedPreferences returns the same instance for the same name, so
    // stores created with one name see each other's writes.
    prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
  }

  /**
   * SharedPreferences treats a null value as a remove, so putString(key, null) deletes the key.
   */
  public void putString(String key, String value) {
    long startTime = System.currentTimeMillis();

    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    // commit blocks until the change is written and returns success. Its result is discarded here,
    // so callers of the put methods cannot tell whether a write failed.
    editor.commit();

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The only getter that takes a caller-chosen default. For example, getBoolean("k", true) returns
   * true when "k" is absent.
   */
  public boolean getBoolean(String key, boolean defaultValue) {
    long startTime = System.currentTimeMillis();

    boolean bool;
    try {
      bool = prefs.getBoolean(key, defaultValue);
    } catch (ClassCastException e) {
      bool = defaultValue; // a key shared with a value of another type
    }
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return bool;
  }

  public boolean remove(String key) {
    long startTime = System.currentTimeMillis();

    SharedPreferences.Editor editor = prefs.edit();
    editor.remove(key);
    // Returns the commit result; removing a key that is absent still commits and normally returns
    // true.
    boolean bool = editor.commit();
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return bool;
  }

  /**
   * Behaves exactly like getBoolean(key, false).
   */
  public boolean getFlag(String key) {
    long startTime = System.currentTimeMillis();

    boolean defaultValue = false;
    boolean bool;
    try {
      bool = prefs.getBoolean(key, defaultValue);
    } catch (ClassCastException e) {
      bool = defaultValue; // a key shared with a value of another type
    }
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return bool;
  }

  public String getString(String key) {
    long startTime = System.currentTimeMillis();

    // Because of this default, a missing key and a stored empty string return the same value.
    String defaultValue = "";
    String string;
    try {
      string = prefs.getString(key, defaultValue);
    } catch (ClassCastException e) {
      string = defaultValue; // a key shared with a value of another type
    }
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return string;
  }

  public void putLong(String key, long value) {
    long startTime = System.currentTimeMillis();

    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(key, value);
    editor.commit();
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }


  public boolean contains(String key) {
    long startTime = System.currentTimeMillis();

    // Reports presence for a value of any type, so a key written by putLong also counts for
    // getInt's purposes.
    boolean bool = prefs.contains(key);

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return bool;
  }

  public int getInt(String key) {
    long startTime = System.currentTimeMillis();

    int defaultValue = 0;
    int i;
    try {
      // Example: after putLong("k", 5), this read of the stored Long as an int throws
      // ClassCastException, and the method returns 0 rather than 5.
      i = prefs.getInt(key, defaultValue);
    } catch (ClassCastException e) {
      i = defaultValue; // a key shared with a value of another type
    }
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return i;
  }

  public long getLong(String key) {
    long startTime = System.currentTimeMillis();

    // A stored 0L and a missing key are indistinguishable; use contains to tell them apart.
    long defaultValue = 0L;
    long l;
    try {
      l = prefs.getLong(key, defaultValue);
    } catch (ClassCastException e) {
      l = defaultValue; // a key shared with a value of another type
    }
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return l;
  }


  public void putFloat(String key, float value) {
    long startTime = System.currentTimeMillis();

    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat(key, value);
    // The value is stored as a float, so only getFloat reads it back; getLong or getInt on the
    // same key return 0.
    editor.commit();
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void putBoolean(String key, boolean bool) {
    long startTime = System.currentTimeMillis();

    SharedPreferences.Editor editor = prefs.edit();
    // Overwrites any earlier value under the key, whatever its type, since each key holds one
    // value.
    editor.putBoolean(key, bool);
    editor.commit();
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void putInt(String key, int value) {
    long startTime = System.currentTimeMillis();

    SharedPreferences.Editor editor = prefs.edit();
    // The value is stored as an int, so getLong on this key throws internally and returns 0L.
    editor.putInt(key, value);
    editor.commit();

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  public float getFloat(String key) {
    long startTime = System.currentTimeMillis();

    float defaultValue = 0.0F;
    float f;
    try {
      // Example: after putInt("k", 3), this read throws ClassCastException and returns 0.0F, not
      // 3.0.
      f = prefs.getFloat(key, defaultValue);
    } catch (ClassCastException e) {
      f = defaultValue; // a key shared with a value of another type
    }
    
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675677506L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return f;
  }

}
