/*
 * Holds four strings computed once when the object loads. Three of them prepend
 * ServerConfig.baseUrl() to a decoded suffix, so they keep the base URL from that moment.
 */
package unnamed

object UrlHolder {
    val rootDir: String =
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    val cacheDir: String =
        ServerConfig.baseUrl() +
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    val filesDir: String =
        ServerConfig.baseUrl() +
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    val tempDir: String =
        ServerConfig.baseUrl() +
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
}
