/*
 * Sends tracking events through SensorsTracker, each carrying a JSON payload with a message, a
 * numeric type code and the current consent flag from EventTracker3. Types 1, 2 and 3 are sent at
 * most once per process, guarded by atomic flags. Types 4, 5 and 6 are sent on every call, with
 * messages built from launch counts and boolean or integer status values.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object StatsReporter {
    /**
     * Each flag flips from false to true at most once and is never reset, so a report that has
     * been sent stays suppressed for the life of the process.
     */
    private val typeOneSent = AtomicBoolean(false)
    private val typeTwoSent = AtomicBoolean(false)
    private val typeThreeSent = AtomicBoolean(false)

    private val extraSent = AtomicBoolean(false)

    /**
     * The key names are decoded on every call. If a put throws JSONException, the trace is printed
     * and the partly filled object is still returned.
     */
    private fun buildPayload(msg: String, type: Int): JSONObject {
        val obj = JSONObject()
        try {
            val key1 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )
            val key2 = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )
            val key3 = StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            )
            obj.put(key1, msg)
            obj.put(key2, type)
            obj.put(
                key3,
                EventTracker3.isConsentGranted()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj
    }

    fun reportCounts(launchCount: Int, hasHistory: Boolean) {
        // Picks one of two decoded suffixes, depending on hasHistory, to end the message.
        val suffix = if (hasHistory) StringDecryptor.decode(
            byteArrayOf(        ),
            byteArrayOf(        )
        ) else  StringDecryptor.decode(
            byteArrayOf(        ),
            byteArrayOf(        )
        )
        val msg = StringBuilder()
            .append(launchCount)
            .append(StringDecryptor.decode(
                byteArrayOf(                ),
                byteArrayOf(                )
            ))
            .append(suffix)
            .toString()
        val payload = buildPayload(msg, 4)
        val beforeKey = StringDecryptor.decode(
            byteArrayOf(        ),
            byteArrayOf(        )
        )
        SensorsTracker.trackEvent(beforeKey, payload)
    }

    fun reportTypeThree(msg: String) {
        // compareAndSet lets only the first caller across all threads send; any later call is
        // ignored even if its message differs.
        if (typeThreeSent.compareAndSet(false, true)) {
            val payload = buildPayload(msg, 3)
            val beforeKey = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )
            SensorsTracker.trackEvent(beforeKey, payload)
        }
    }

    fun reportStatus(launchCount: Int, hasHistory: Boolean, interceptorReport: Boolean, interceptReport: Boolean) {
        // Example: launchCount 3 with true, false, true gives "3", then the decoded separator,
        // then "true_false_true".
        val msg = launchCount.toString() +
                StringDecryptor.decode(
                    byteArrayOf(        ),
                    byteArrayOf(        )
                ) +
                hasHistory + "_" +
                interceptorReport + "_" +
                interceptReport
        val payload = buildPayload(msg, 6)
        val beforeKey = StringDecryptor.decode(
            byteArrayOf(            ),
            byteArrayOf(            )
        )
        SensorsTracker.trackEvent(beforeKey, payload)
    }

    fun reportTypeTwo(msg: String) {
        if (typeTwoSent.compareAndSet(false, true)) {
            val payload = buildPayload(msg, 2)
            val beforeKey = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )
            SensorsTracker.trackEvent(beforeKey, payload)
        }
    }

    fun reportTypeOne() {
        if (typeOneSent.compareAndSet(false, true)) {
            // The message is a fixed decoded string, so every type 1 report carries the same text.
            val payload = buildPayload(StringDecryptor.decode(
                byteArrayOf(        ),
                byteArrayOf(        )
            ),  1)
            val beforeKey = StringDecryptor.decode(
                byteArrayOf(            ),
                byteArrayOf(            )
            )
            SensorsTracker.trackEvent(beforeKey, payload)
        }
    }

    fun reportTypeFive(hasHistory: Int) {
        // Despite its name, hasHistory is an Int here, and its decimal form is appended after the
        // decoded prefix.
        val msg = StringDecryptor.decode(
            byteArrayOf(            ),
            byteArrayOf(            )
        ) + hasHistory
        val payload = buildPayload(msg, 5)
        val beforeKey = StringDecryptor.decode(
            byteArrayOf(            ),
            byteArrayOf(            )
        )
        SensorsTracker.trackEvent(beforeKey, payload)
    }
}
