/*
 * Counts app launches, both in total and for the current day, and keeps the figures as one
 * JSON-serialized AppStartStats in an MMKV store. increment loads the stored record, or starts a
 * fresh one if none is found, updates both counters and the timestamp, and then writes it back.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object LaunchCounter {
    private val mmkvId = StringDecryptor.decode(
        byteArrayOf(        ),
        byteArrayOf(        )
    )

    private val countKey = StringDecryptor.decode(
        byteArrayOf(        ),
        byteArrayOf(        )
    )

    private fun save(info: AppStartStats) {
        // If the MMKV instance cannot be obtained, the update is simply dropped.
        val mmkv = MMKV.mmkvWithID(mmkvId) ?: return
        mmkv.encode(countKey, JSON.toJSONString(info))
    }

    fun load(): AppStartStats? {
        val mmkv = MMKV.mmkvWithID(mmkvId)
        if (mmkv != null) {
            try {
                // A missing key returns the empty default, which the emptiness check below turns
                // into a null result.
                val jsonStr = mmkv.decodeString(countKey, "")
                if (!TextUtils.isEmpty(jsonStr)) {
                    // A parse failure is caught below, so corrupt data is treated the same as no
                    // data.
                    return JSON.parseObject<AppStartStats>(jsonStr, AppStartStats::class.java)
                }
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    fun increment() {
        var info = load()
        if (info == null) {
            info = AppStartStats()
        }
        val todayCount = info.todayAppStartCount
        val totalCount = info.totalAppStartCount
        // Example: with a stored today count of 3, a total of 10 and a last launch recorded
        // yesterday, the result is today 1 and total 11; if the last launch was earlier today, the
        // result is today 4 and total 11.
        if (DateUtils.isToday(info.insertTimeMiss)) {
            info.todayAppStartCount = todayCount + 1
        } else {
            info.todayAppStartCount = 1
        }
        info.totalAppStartCount = totalCount + 1
        // The timestamp is updated only after the day check, so the next call compares against
        // this launch.
        info.insertTimeMiss = System.currentTimeMillis()
        save(info)
    }
}
