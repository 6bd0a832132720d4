/*
 * Holds shared string values, each produced once by StringDecryptor.decode when its owning type is
 * initialized. The final constants cannot be reassigned, while the text fields are public, static
 * and writable by any code. The nested StringKeys interface holds two more values and is
 * initialized on its own.
 */
package unnamed;

public class StringConstants2 {

    /**
     * Every field in this class is set from a method call rather than a literal. So none is a
     * compile-time constant: callers read the field at run time instead of inlining a value, and
     * the first such read initializes this class.
     */
    public static final String constant01 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant02 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant03 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant04 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant05 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant06 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant07 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant08 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant09 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant10 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant11 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant12 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant13 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant14 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant15 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant16 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant17 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant18 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant19 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant20 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant21 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant22 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant23 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant24 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * Static initializers run in source order, so constant01 through constant51 are decoded before
     * text01 through text11. A field that another initializer reads must appear earlier in the
     * file.
     */
    public static final String constant25 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant26 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant27 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant28 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant29 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant30 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant31 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant32 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant33 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant34 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant35 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant36 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant37 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant38 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant39 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant40 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant41 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant42 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant43 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant44 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant45 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant46 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant47 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant48 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant49 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String constant50 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * If any decode call here throws, class initialization fails with ExceptionInInitializerError.
     * Every later access to the class then fails with NoClassDefFoundError, so a single bad entry
     * makes all the fields unreachable.
     */
    public static final String constant51 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * An interface nested in a class is implicitly static, and its fields are implicitly public,
     * static and final. Reading keyPrimary or keySecondary initializes StringKeys on its own,
     * without decoding the outer class's constants unless that class is already initialized.
     */
    public interface StringKeys {

        String keyPrimary = StringDecryptor.decode(new byte[]{}, new byte[]{});

        /**
         * This value is decoded when StringKeys is first initialized, which is independent of when
         * the outer class is initialized.
         */
        String keySecondary = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Unlike the constants above, text01 through text11 are not final. Any code may reassign them,
     * and the new value is what every later reader sees. Nothing in this class guards the writes,
     * so concurrent reassignment gives no visibility guarantee between threads.
     */
    public static String text01 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static String text02 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static String text03 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static String text04 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static String text05 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * The decoded value set here lasts only until some other code assigns this field a new one.
     */
    public static String text06 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static String text07 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static String text08 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static String text09 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static String text10 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    /**
     * This is the last field initialized in this class, after every constant above has been
     * decoded.
     */
    public static String text11 = StringDecryptor.decode(new byte[]{}, new byte[]{});
}
