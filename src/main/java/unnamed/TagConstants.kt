/*
 * Exposes two string constants as Java-visible static fields, each decoded by StringDecryptor when
 * the companion first loads.
 */
package unnamed

class TagConstants {
    companion object {
        @JvmField
        val jsNamespace =
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val jsCallName =
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    }
}
