/*
 * Holds fixed SDK-wide constants: a debug flag, an error code, and name, version and tag strings
 * built from StringDecoder at class initialization.
 */
package unnamed;

public final class AdConstants2 {

    /**
     * 是否是调试模式
     */
    public final static boolean isDebug = false;

    public final static String sdkName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String sdkVersion = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static int errorCode = 30014;

    public final static String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});

}
