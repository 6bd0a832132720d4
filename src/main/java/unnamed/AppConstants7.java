/*
 * Holds shared constants in four nested interfaces: three groups of string keys and one group of
 * integer ad type codes. Each string key is computed when its nested interface is first
 * initialized, by passing two byte arrays to StringDecryptor.decode. The ad type codes are plain
 * literals.
 */
package unnamed;

public interface AppConstants7 {

  /**
   * Fields declared in an interface are implicitly public static final. Because each value here
   * comes from a method call, none of them is a compile-time constant. That means callers read
   * them at run time instead of inlining them, and they cannot be used as switch case labels.
   */
  interface StringKeys {
    /**
     * Both arrays passed here are empty, as they are for every key in this file, so the result
     * depends only on how decode treats that input.
     */
    String KEY_01 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_02 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_03 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_04 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_05 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_06 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_07 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_08 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_09 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_10 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_11 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_12 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_13 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_14 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_15 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_16 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_17 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_18 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_19 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_20 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_21 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_22 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_23 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_24 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_25 = StringDecryptor.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Shares the KEY_nn names with the other groups, so callers must qualify each key with its
   * interface to pick the right value.
   */
  interface TertiaryKeys {
    String KEY_01 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_02 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_03 = StringDecryptor.decode(new byte[]{}, new byte[]{});
  }

  interface SecondaryKeys {
    String KEY_01 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_02 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_03 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_04 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_05 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_06 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_07 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_08 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_09 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String KEY_10 = StringDecryptor.decode(new byte[]{}, new byte[]{});
  }

  /**
   * These values are compile-time constants, so the compiler copies them into every class that
   * uses them. Changing one needs those classes recompiled too.
   */
  interface AdType {
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
  }

}
