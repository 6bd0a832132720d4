/*
 * Holds two shared string constants, each decoded once at class initialization.
 */
package unnamed;

public class SdkStrings {

    public static final String SETTING_A = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String SETTING_B = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
