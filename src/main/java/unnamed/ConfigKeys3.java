/*
 * Interface holding eight shared string constants. Each one is produced by a
 * StringDecryptor.decode call when the interface is initialized, so no key exists as a literal and
 * every reader sees the same decoded values.
 */
package unnamed;

public interface ConfigKeys3 {
    
    String KEY_0 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_1 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_3 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_4 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_5 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_6 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_7 = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
