/*
 * Groups constants in three places: one string on KeyConstants itself, two integer type codes in
 * Types, and thirty-one strings in StringKeys. Every string comes from StringDecryptor.decode
 * applied to a pair of byte arrays, evaluated once during static initialization of the companion
 * that holds it. @JvmField turns each string into a plain static field, so Java callers read it
 * directly without a getter.
 */
package unnamed

class KeyConstants {
    companion object {
        /**
         * Lives in the outer companion, so it is decoded when KeyConstants is initialized,
         * independently of the nested classes.
         */
        @JvmField
        val stringConstant = StringDecryptor.decode(
            byteArrayOf(    ),
            byteArrayOf(    )
        )
    }

    /**
     * Both codes are const, so the compiler inlines them into callers; changing a value means
     * recompiling the code that uses it.
     */
    class Types {
        companion object {
            /**
             * 0x01 and 0x02 each set a different single bit.
             */
            const val typeOne: Int = 0x01
            const val typeTwo: Int = 0x02
        }
    }

    /**
     * All thirty-one fields share one companion initializer, so reading any single key runs decode
     * for every key in this class. If one decode call throws, initialization of the class fails
     * and none of these fields can be read.
     */
    class StringKeys {
        companion object {
            /**
             * Each entry follows the same pattern: a key array and a data array given to decode,
             * with the result stored as an immutable static string.
             */
            @JvmField
            val stringConstant01 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant02 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant03 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant04 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant05 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant06 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant07 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant08 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant09 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant10 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant11 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant12 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant13 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant14 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant15 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant16 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant17 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant18 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant19 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant20 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant21 = StringDecryptor.decode(
                byteArrayOf(    ),
                byteArrayOf(    )
            )

            @JvmField
            val stringConstant22 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant23 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant24 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant25 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant26 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant27 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant28 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )

            @JvmField
            val stringConstant29 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant30 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )

            @JvmField
            val stringConstant31 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )
        }
    }
}
