/*
 * Holds a fixed debug flag and version number, plus three text constants that
 * StringDecryptor.decode produces once, when the class is initialised.
 */
package unnamed;

/**
 * 静态常量类
 */
public final class Constants {

    /** 调试开关 */
    public static final boolean DEBUG = false;

    /** 版本号 */
    public static final int VERSION_CODE = 3020000;

    /** 静态字符串常量，类加载时解码 */
    public static final String TEXT_1 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_3 = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
