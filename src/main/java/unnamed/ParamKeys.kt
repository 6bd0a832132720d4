/*
 * Holds three string constants, each decoded once by StringDecryptor.decode when the companion is
 * initialized and exposed as a static field through @JvmField.
 */
package unnamed

class ParamKeys {
    companion object {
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
    }
}
