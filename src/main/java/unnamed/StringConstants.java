/*
 * Holds ninety-two public string fields, each set once during static initialization by passing two
 * freshly built byte arrays to StringDecryptor.decode and storing what it returns. The
 * initializers run top to bottom on the first active use of the class, such as the first read of
 * any field. The JVM's class initialization lock makes the stored values visible to every thread
 * once that finishes. Because each initializer is a method call rather than a constant expression,
 * javac does not inline these values into other classes, so callers read them from this class at
 * run time.
 */
package unnamed;

// String constants decoded from byte arrays when the class is loaded.
public class StringConstants {

    /**
     * This is the first initializer to run. If decode throws here or in any later initializer,
     * class initialization fails with ExceptionInInitializerError, and every later attempt to use
     * the class gets NoClassDefFoundError, so none of the ninety-two fields can be read after
     * that.
     */
    public static final String stringConstant01 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Each call builds its own pair of new arrays, so decode never receives an array that another
     * initializer also passed in, and editing one pair cannot change the input for any other
     * field.
     */
    public static final String stringConstant02 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant03 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Reading this one field from another class triggers initialization of the whole class, so all
     * ninety-two decode calls run before the first value comes back, not just the call on this
     * line.
     */
    public static final String stringConstant04 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant05 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant06 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * These fields are not constant variables in the language's sense, so none of them can serve
     * as a case label in a switch over strings or as an annotation element value.
     */
    public static final String stringConstant07 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant08 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant09 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant10 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant11 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * No initializer reads another field of this class, so textual order only fixes the sequence
     * in which the decode calls happen. A new declaration inserted anywhere has its call run at
     * that position.
     */
    public static final String stringConstant12 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant13 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant14 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant15 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant16 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant17 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant18 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant19 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * No check is made on the result, so whatever decode returns, null included, is stored as is.
     * Being final, the reference cannot be reassigned afterwards.
     */
    public static final String stringConstant20 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant21 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant22 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant23 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant24 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant25 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant26 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant27 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant28 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant29 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant30 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant31 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * If decode, directly or through other code, reads a field of this class while initialization
     * is running on the same thread, the JVM does not block that read. It sees null for every
     * field not yet assigned, including this one and all fields below it.
     */
    public static final String stringConstant32 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant33 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant34 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant35 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant36 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant37 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant38 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant39 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant40 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant41 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant42 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant43 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant44 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant45 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * A thread other than the one running initialization that touches any field here waits until
     * the whole sequence of initializers has finished or failed. It does not see a partly filled
     * set of fields.
     */
    public static final String stringConstant46 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant47 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant48 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant49 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant50 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant51 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant52 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant53 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant54 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant55 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant56 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant57 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant58 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant59 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant60 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant61 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant62 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant63 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Since callers do not hold inlined copies, changing the arrays passed here alters the value
     * other classes see the next time the program runs, without recompiling those classes.
     */
    public static final String stringConstant64 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant65 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant66 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant67 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant68 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant69 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant70 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant71 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant72 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant73 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant74 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant75 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant76 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant77 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant78 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant79 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant80 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant81 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * The two arguments are separate arrays, evaluated left to right before decode is entered. An
     * exception thrown while building either array would abort initialization in the same way as
     * one thrown by decode.
     */
    public static final String stringConstant82 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant83 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant84 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant85 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant86 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant87 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant88 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant89 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant90 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String stringConstant91 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * This is the last initializer. The class is marked initialized only after this call returns,
     * and only then do waiting threads continue and field reads from other classes return without
     * further initialization work.
     */
    public static final String stringConstant92 = StringDecryptor.decode(
        new byte[]{},
        new byte[]{}
    );

}
