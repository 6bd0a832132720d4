/*
 * Abstract store of long values under string keys; subclasses decide persistence.
 */
package unnamed;

public abstract class KeyValueStore {

    public abstract void putLong(String key, long value);

    public abstract long getLong(String key);
}
