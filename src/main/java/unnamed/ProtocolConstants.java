/*
 * Groups the program's fixed values into one interface of constants: two top-level strings, the
 * platform path separator, and many nested interfaces that each hold a small set of int codes or
 * strings. Every string constant is built by passing two byte arrays to StringDecoder.decode, so
 * its value exists only at run time and is computed once, when its enclosing interface is first
 * initialized. The int constants are compile-time constants, which the Java compiler copies into
 * each class that reads them. Callers reach a value by qualified name, such as
 * ProtocolConstants.ModeCodes.INT_3.
 */
package unnamed;

import java.io.File;

/**
 * Fields declared in an interface are implicitly public, static and final, and nested interfaces
 * are implicitly public and static, so no modifiers appear anywhere below.
 */
public interface ProtocolConstants {

    /**
     * Because this initializer calls a method, first reading STRING_1, STRING_2 or SEPARATOR
     * initializes ProtocolConstants and runs both decode calls in declaration order; an exception
     * thrown inside decode would surface as ExceptionInInitializerError on that first access, and
     * later accesses would fail with NoClassDefFoundError.
     */
    String STRING_1 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });

    String STRING_2 = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });

    /**
     * File.separator depends on the host platform, a forward slash on Unix-like systems and a
     * backslash on Windows, so paths joined with SEPARATOR follow the machine the code runs on.
     */
    String SEPARATOR = File.separator;

    /**
     * Each nested interface initializes on its own: reading PathResources.STRING_1 runs only the
     * two decode calls here, not those of the outer interface or of any sibling interface.
     */
    interface PathResources {
        String STRING_1 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_2 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }

    interface StringPairC {
        String STRING_1 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_2 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }

    /**
     * Int fields like these are inlined at compile time into every class that uses them, so a
     * changed value here reaches already compiled callers only after they are recompiled too.
     */
    interface FlagLevels {
        int INT_1 = 2;
        int INT_2 = 1;
    }

    /**
     * Holds the same three values as PriorityLevelsB, but the two are separate types, so editing
     * one leaves the other unchanged.
     */
    interface PriorityLevels {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
    }

    interface SingleFlags {
        int INT_1 = 1;
    }

    interface PriorityLevelsB {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
    }

    /**
     * The seven codes are distinct but not contiguous: they cover 1 to 6 and 9, with 7 and 8
     * absent.
     */
    interface ModeCodes {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 9;
        int INT_4 = 1;
        int INT_5 = 5;
        int INT_6 = 6;
        int INT_7 = 4;
    }

    /**
     * Several values overlap bitwise, since 3 == (2 | 1) and 12 == (8 | 4), so a mask test such as
     * (code & 4) != 0 is true for both INT_6 and INT_5; only equality comparison tells all six
     * apart.
     */
    interface StatusCodes {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 8;
        int INT_5 = 12;
        int INT_6 = 4;
    }

    /**
     * Matches ModeCodes member for member except INT_3, which is 12 here instead of 9, so the same
     * name has a different value depending on which interface qualifies it.
     */
    interface ModeCodesB {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 12;
        int INT_4 = 1;
        int INT_5 = 5;
        int INT_6 = 6;
        int INT_7 = 4;
    }

    /**
     * Differs from ModeCodes in three members: INT_3 is 8, INT_5 is 9 and INT_6 is 10.
     */
    interface ModeCodesC {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 8;
        int INT_4 = 1;
        int INT_5 = 9;
        int INT_6 = 10;
        int INT_7 = 4;
    }

    interface ShortCodes {
        int INT_1 = 4;
        int INT_2 = 2;
        int INT_3 = 1;
    }

    interface ExtendedCodes {
        int INT_1 = 4;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 9;
        int INT_5 = 12;
        int INT_6 = 8;
    }

    interface DeprecatedCodes {
        int INT_2 = 5;

        @Deprecated
        int INT_1 = -1;
        int INT_3 = 1;
        int INT_4 = 2;
    }

    interface LevelCodes {
        int INT_1 = 4;
        int INT_2 = 2;
        int INT_3 = 12;
        int INT_4 = 1;
        int INT_5 = 8;
        int INT_6 = 9;
        int INT_7 = 5;
    }

    interface EightCodes {
        int INT_1 = 8;
        int INT_2 = 6;
        int INT_3 = 1;
    }

    interface ShortCodesB {
        int INT_1 = 4;
        int INT_2 = 2;
        int INT_3 = 1;
    }

    /**
     * Matches ModeCodes except INT_3, which is 7 here.
     */
    interface ExtraCodes {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 7;
        int INT_4 = 1;
        int INT_5 = 5;
        int INT_6 = 6;
        int INT_7 = 4;
    }

    /**
     * The four initializers run in declaration order when StringKeys is first initialized; since
     * the results are not compile-time constants, they cannot serve as switch case labels or
     * annotation values.
     */
    interface StringKeys {
        String STRING_1 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_2 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_3 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_4 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }

    interface StringKeysB {
        String STRING_1 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_2 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_3 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }

    interface BasicCodesH {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 4;
    }

    /**
     * INT_2 is 0, which is also the default of an unassigned int field, so a field that was never
     * set reads the same as INT_2.
     */
    interface BinaryFlags {
        int INT_1 = 1;
        int INT_2 = 0;
    }

    interface SingleFlagsB {
        int INT_1 = 1;
    }

    interface SingleFlagsC {
        int INT_1 = 1;
    }

    interface BasicCodesB {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 4;
    }

    interface ExtraCodesB {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 5;
        int INT_5 = 4;
    }

    interface BasicCodesD {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 4;
    }

    interface FullCodes {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 5;
        int INT_5 = 6;
        int INT_6 = 4;
    }

    interface BasicCodesE {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 4;
    }

    /**
     * The ten values cover 1 to 11 with 8 absent, and declaration order does not follow numeric
     * order: INT_10 is 4 while INT_7 is 10.
     */
    interface ExtendedCodesB {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 7;
        int INT_4 = 1;
        int INT_5 = 5;
        int INT_6 = 6;
        int INT_7 = 10;
        int INT_8 = 9;
        int INT_9 = 11;
        int INT_10 = 4;
    }

    interface BasicCodesF {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
    }

    interface ExtendedCodesC {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 6;
        int INT_4 = 1;
        int INT_5 = 5;
        int INT_6 = 7;
        int INT_7 = 4;
    }

    /**
     * FullCodes, FullCodesB, FullCodesC and FullCodesD hold identical values, 3, 2, 1, 5, 6 and 4
     * for INT_1 to INT_6.
     */
    interface FullCodesB {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 5;
        int INT_5 = 6;
        int INT_6 = 4;
    }

    interface FullCodesC {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 5;
        int INT_5 = 6;
        int INT_6 = 4;
    }

    interface FullCodesD {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 5;
        int INT_5 = 6;
        int INT_6 = 4;
    }

    interface BasicCodesG {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
    }

    interface FlagPair {
        int INT_1 = 2;
        int INT_2 = 1;
    }

    interface MixedCodes {
        int INT_1 = 3;
        int INT_2 = 2;
        int INT_3 = 1;
        int INT_4 = 5;
        int INT_5 = 4;
    }

    interface LargeCodes {
        @Deprecated
        int INT_2 = 3;
        int INT_3 = 2;
        int INT_4 = 6;
        int INT_5 = 10;
        int INT_6 = 1;

        @Deprecated
        int INT_7 = 5;
        int INT_8 = 5;
        int INT_9 = 8;

        @Deprecated
        int INT_10 = 7;
        int INT_11 = 9;
        int INT_12 = 4;

        int INT_1 = 11;
    }

    /**
     * The fourteen values are distinct and fill 2 to 15 exactly, with no member equal to 1; INT_1,
     * declared last, is 13.
     */
    interface LargeCodesB {
        int INT_2 = 15;

        @Deprecated
        int INT_3 = 9;
        int INT_4 = 14;
        int INT_5 = 3;

        @Deprecated
        int INT_6 = 7;
        int INT_7 = 12;
        int INT_8 = 2;
        int INT_9 = 5;
        int INT_10 = 6;
        int INT_11 = 10;
        int INT_12 = 8;
        int INT_13 = 11;
        int INT_14 = 4;

        int INT_1 = 13;
    }

    /**
     * Eighteen distinct values between 1 and 27 with gaps, since 3, 9, 10, 11, 13, 14, 18, 19 and
     * 24 are absent, so the codes cannot be assumed contiguous.
     */
    interface LargeCodesC {
        int INT_1 = 17;
        int INT_2 = 21;
        int INT_3 = 4;
        int INT_4 = 20;
        int INT_5 = 2;
        int INT_6 = 23;
        int INT_7 = 22;
        int INT_8 = 16;
        int INT_9 = 1;
        int INT_10 = 6;
        int INT_11 = 7;
        int INT_12 = 12;
        int INT_13 = 25;
        int INT_14 = 26;
        int INT_15 = 8;
        int INT_16 = 27;
        int INT_17 = 15;
        int INT_18 = 5;
    }

    /**
     * Twelve distinct values, 3 and 5 through 13 plus 22 and 23, with INT_1 holding 23, the
     * largest.
     */
    interface LargeCodesD {
        int INT_1 = 23;
        int INT_2 = 6;
        int INT_3 = 5;
        int INT_4 = 9;
        int INT_5 = 13;
        int INT_6 = 3;
        int INT_7 = 8;
        int INT_8 = 22;
        int INT_9 = 11;
        int INT_10 = 10;
        int INT_11 = 12;
        int INT_12 = 7;
    }

    interface StringKeysC {
        String STRING_1 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_2 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        @Deprecated
        String STRING_3 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_4 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_5 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_6 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_7 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_8 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_9 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_10 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_11 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_12 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_13 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_14 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_15 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_16 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_17 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_18 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_19 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_20 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_21 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_22 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_23 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_24 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }

    /**
     * StringPair and StringPairB each decode two strings, and initializing one does not run the
     * other's decode calls.
     */
    interface StringPair {
        String STRING_1 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_2 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }

    interface StringPairB {
        String STRING_1 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_2 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }

    /**
     * Like StringKeysC, all 18 decode calls here run together on first access to any member, and
     * each result is then shared by every caller for the life of the class loader.
     */
    interface StringKeysD {
        String STRING_1 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_2 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_3 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_4 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_5 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_6 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_7 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_8 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_9 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_10 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_11 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_12 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_13 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_14 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_15 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_16 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_17 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        String STRING_18 = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
    }
}
