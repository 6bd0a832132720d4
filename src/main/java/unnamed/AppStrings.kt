/*
 * Holds four string constants, each produced once by StringDecryptor.decode when the object is
 * first accessed.
 */
package unnamed

object AppStrings {
    @JvmField val tag = StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    @JvmField val key = StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    @JvmField val message = StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    @JvmField val prefix = StringDecryptor.decode(byteArrayOf(), byteArrayOf())
}
