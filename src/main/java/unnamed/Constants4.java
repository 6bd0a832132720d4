/*
 * Holds four integer state codes and three groups of strings produced by StringDecryptor.decode.
 * The integers are compile-time constants, inlined where they are used. Each string group is
 * filled when its nested interface is first initialized, which happens on the first read of any of
 * its fields.
 */
package unnamed;

/**
 * Integer codes and decoded string constants.
 */
public interface Constants4 {

    /**
     * Integer state codes.
     */
    interface StateCodes {
        /**
         * Distinct values 1 to 4. Because they are inlined, changing one requires recompiling
         * every class that reads it.
         */
        int modeOne   = 1;
        int modeTwo   = 2;
        int modeThree = 3;
        int modeFour  = 4;
    }

    /**
     * Strings decoded with StringDecryptor.decode() when the interface is initialized.
     */
    interface GroupOne {
        /**
         * Reading any GroupOne field runs all three decode calls in declaration order. An
         * exception there surfaces as ExceptionInInitializerError, and later reads fail with
         * NoClassDefFoundError.
         */
        String first = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String second = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String third = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Strings decoded with StringDecryptor.decode() when the interface is initialized.
     */
    interface GroupTwo {
        /**
         * All fifteen values are decoded together on the first access to GroupTwo, not one at a
         * time as each field is read.
         */
        String value01 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value02 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value03 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value04 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value05 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value06 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value07 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value08 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value09 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value10 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value11 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value12 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value13 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value14 = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String value15 = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Strings decoded with StringDecryptor.decode() when the interface is initialized.
     */
    interface GroupThree {
        /**
         * These have the same field names as GroupOne but are separate fields, so always qualify
         * them with the interface name.
         */
        String first = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String second = StringDecryptor.decode(new byte[]{}, new byte[]{});

        String third = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
