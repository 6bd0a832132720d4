/*
 * Declares report key names as interface constants, each decoded once by StringDecryptor when the
 * interface is first initialized.
 */
package unnamed;

public interface ReportKeys {

    /**
     * Interface fields are implicitly public static final, so each key is computed once and shared
     * by every user and implementing class.
     */
    String KEY_1 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_2 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_3 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_4 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_5 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_6 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_7 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_8 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_9 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_10 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_11 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_12 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_13 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_14 = StringDecryptor.decode(new byte[0], new byte[0]);
    String KEY_15 = StringDecryptor.decode(new byte[0], new byte[0]);
}
