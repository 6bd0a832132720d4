/*
 * Exposes a single string key, built by StringDecryptor when the interface is initialised.
 */
package unnamed;

public interface StringConstants5 {

    interface Keys {
        String KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    }
}
