/*
 * Holds twenty-eight public string constants that other code reads by name. Each value comes from
 * StringDecryptor.decode applied to a pair of byte arrays and is computed once, when the class is
 * first initialized. The values cannot change after that.
 */
package unnamed;

/**
 * There are no instance members, so the class is used only through its static fields.
 */
public class StringConstants4 {
  /**
   * Fields are initialized in textual order, so a failure in decode here would stop the class from
   * initializing and leave every later constant unusable.
   */
  public static final String stringConstant01 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  /**
   * Like every field in this class, this is a final reference fixed at class initialization;
   * reassigning it would not compile.
   */
  public static final String stringConstant02 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant03 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant04 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant05 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant06 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant07 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  /**
   * The numbered names follow declaration order and say nothing about content, so callers must
   * rely on the referenced field, not on the suffix.
   */
  public static final String stringConstant08 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant09 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant10 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant11 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant12 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant13 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant14 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  /**
   * Inserting a new constant between existing ones changes no existing value, because each field
   * decodes its own arrays independently.
   */
  public static final String stringConstant15 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant16 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant17 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant18 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant19 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant20 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant21 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant22 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant23 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant24 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant25 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant26 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  public static final String stringConstant27 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
  /**
   * The last constant declared; a new constant appended after it keeps the existing numbering
   * sequence intact.
   */
  public static final String stringConstant28 =
      StringDecryptor.decode(new byte[]{}, new byte[]{});
}
