/*
 * Holds two string constants decoded through StringDecryptor when the class loads, and a debug
 * flag that is off.
 */
package unnamed;

public final class AppConfig3 {

    public static final String CONFIG_KEY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_VALUE = StringDecryptor.decode(new byte[]{}, new byte[]{});
    /**
     * 是否是调试模式
     */
    public static final boolean DEBUG = false;

}
