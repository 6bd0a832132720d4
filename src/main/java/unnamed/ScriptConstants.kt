/*
 * Exposes one string constant through a companion object, decoded by StringDecryptor on first
 * access.
 */
package unnamed

class ScriptConstants(
) {
    companion object {
        val scriptText =
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    }
}
