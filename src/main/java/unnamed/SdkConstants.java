/*
 * Defines constants whose values come from StringDecryptor.decode when the interface is
 * initialised.
 */
package unnamed;

public interface SdkConstants {

    static interface Defaults {
        public static final String tag = StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        );
        /**
         * If the decoded text is not a decimal integer, parseInt throws NumberFormatException
         * during initialisation.
         */
        public static final int baseCode = Integer.parseInt(StringDecryptor.decode(
                new byte[]{},
                new byte[]{}
        ))+100000;
    }
}
