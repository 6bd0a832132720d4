/*
 * Holds four string constants, each decoded by StringDecryptor when the object is first accessed.
 * @JvmField exposes them to Java as plain static fields with no getters.
 */
package unnamed

object ConstantStrings2 {
    @JvmField
    val jsNamespace: String =
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val jsCallName: String =
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val jsLogName: String =
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val jsPayloadName: String =
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())
}
