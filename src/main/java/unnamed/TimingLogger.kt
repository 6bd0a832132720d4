/*
 * Tracks calls to logEvent in singleton state. The first call only records its time. Each later
 * call increments a counter and builds a message with the count, the event and the milliseconds
 * since the previous call.
 */
package unnamed

object TimingLogger {
    @JvmField
    val logTag: String =
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    private var lastCallTime: Long = 0
    /**
     * Starts at 1, so the first timed message, built on the second call, carries 2.
     */
    private var callCount: Int = 1

    // Builds a message with the call count and the time since the previous call
    fun logEvent(event: String) {
        val currentTime = System.currentTimeMillis()
        // A zero lastCallTime marks the first call, which has no earlier time to measure from.
        if (lastCallTime == 0L) {
            lastCallTime = currentTime
            val startMessage = event + StringDecryptor.decode(byteArrayOf(), byteArrayOf())
        } else {
            callCount = callCount + 1
            val elapsedTime = currentTime - lastCallTime
            val logMessage =
                StringDecryptor.decode(byteArrayOf(), byteArrayOf()) +
                    callCount + "," +
                    event +
                    StringDecryptor.decode(byteArrayOf(), byteArrayOf()) +
                    elapsedTime
        }
        // Refreshed on every call, so the gap is measured between consecutive calls. For example,
        // calls at 100 ms and 350 ms give 250.
        lastCallTime = currentTime
    }
}
