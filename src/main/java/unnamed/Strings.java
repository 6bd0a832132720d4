/*
 * Holds one string constant, decoded once when Constants initializes.
 */
package unnamed;

/**
 * 字符串常量接口
 *
 * 管理SDK中使用的常量字符串值
 */
public interface Strings {

    /**
     * 常量字符串
     */
    interface Constants {
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});

    }

}
