/*
 * Holds shared numeric codes and message strings as public static fields for other classes to
 * read. The int fields are compile-time constants named after their own values. Each String is
 * produced by StringDecryptor.decode when the class is first initialized.
 */
package unnamed;

public class ErrorCodes {
    /**
     * Because these ints are compile-time constants, their values are copied into the classes that
     * use them, so changing one means recompiling those classes as well.
     */
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    public static final int CODE_515 = 515;
    public static final int CODE_701 = 701;
    public static final int CODE_NEG_500 = -500;
    public static final int CODE_506 = 506;
  
    /**
     * These Strings are not compile-time constants, so readers get them through class
     * initialization. The decode calls run in declaration order, not numeric order, and nothing
     * here links a message to a code.
     */
    public static final String MESSAGE_6 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_8 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    
    public static final String MESSAGE_10 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_11 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_12 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_13 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_14 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_15 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_16 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_17 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_18 = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public static final String MESSAGE_1 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_2 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_3 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_4 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_5 = StringDecryptor.decode(new byte[]{}, new byte[]{});
  
    public static final String MESSAGE_7 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_9 = StringDecryptor.decode(new byte[]{}, new byte[]{});}
