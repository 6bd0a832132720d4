/*
 * Holds twenty-two string constants, each produced by a StringCipher.decrypt call with its own
 * pair of byte arrays.
 */
package unnamed;

/**
 * Fields of an interface are implicitly public, static and final, so any class that implements or
 * names StringConstants8 can read them. Each value comes from a method call rather than a literal,
 * so none is a compile-time constant. Reading any one of them therefore initializes the interface,
 * which runs every decrypt call in declaration order.
 */
public interface StringConstants8 {

    /**
     * If a decrypt call throws an unchecked exception during initialization, the JVM reports it as
     * an ExceptionInInitializerError. After that, the interface cannot be used for the rest of the
     * run.
     */
    static final String TEXT_01 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_02 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_03 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_04 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_05 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_06 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_07 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_08 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_09 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_10 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_11 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_12 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_13 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_14 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_15 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_16 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_17 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_18 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_19 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_20 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_21 = StringCipher.decrypt(new byte[]{}, new byte[]{});
    static final String TEXT_22 = StringCipher.decrypt(new byte[]{}, new byte[]{});

}
