/*
 * Holds two string constants, each built once by StringDecryptor.decode from a pair of byte arrays
 * when the companion object is first initialized.
 */
package unnamed

class ConstantStrings {
    companion object {
        @JvmField
        val stringConstantA = StringDecryptor.decode(
            byteArrayOf(    ),
            byteArrayOf(    )
        )

        @JvmField
        val stringConstantB = StringDecryptor.decode(
            byteArrayOf(        ),
            byteArrayOf(        )
        )
    }
}
