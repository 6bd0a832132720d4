/*
 * Exposes one string constant as a Java-visible static field, decoded by StringDecryptor on first
 * access.
 */
package unnamed

class ScriptTags {
    companion object {
        @JvmField
        val tagName =
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    }
}
