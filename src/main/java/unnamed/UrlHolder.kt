package unnamed

object UrlHolder {
    val rootDir: String =
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    val cacheDir: String =
        ServerUrls.baseUrl(AppEnvironment.current()) +
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    val filesDir: String =
        ServerUrls.baseUrl(AppEnvironment.current()) +
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    val tempDir: String =
        ServerUrls.baseUrl(AppEnvironment.current()) +
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
}
