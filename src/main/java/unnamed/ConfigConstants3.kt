/*
 * Holds one string constant, decoded by StringDecryptor when the object first loads.
 */
package unnamed

object ConfigConstants3 {
    @JvmField
    val prefix: String =
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())
}
