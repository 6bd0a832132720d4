/*
 * Reports a numeric level to a statistics service only when it is higher than the last stored
 * level, which is kept in memory and in the default MMKV store. report compares against loadLevel,
 * which reads MMKV once and then serves the cached value. A successful reply calls saveLevel,
 * which updates both copies, while a failure only builds a message.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object LevelReporter {

    const val LEVEL_ONE = -1
    const val LEVEL_TWO = -2
    const val LEVEL_THREE = -3
    const val LEVEL_FOUR = -4

    @JvmField val logPrefix = StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    @JvmField val levelKey = StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    // -5 means the level has not been read from MMKV yet
    private var cachedLevel = -5

    private fun logError(i: Int, volleyError: VolleyError) {
        val message = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + i
    }

    private fun loadLevel(): Int {
        // Only the first read reaches MMKV; if the store is missing or has no entry, -5 stays
        // cached and the next call reads again.
        if (cachedLevel == -5) {
            cachedLevel = MMKV.defaultMMKV()?.getInt(levelKey, -5) ?: -5
        }
        return cachedLevel
    }

    private fun onSuccess(i: Int, json: JSONObject) {
        val message = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + i
        saveLevel(i)
    }

    private fun saveLevel(i: Int) {
        // The cache is set before the write, so later checks see the new level even when MMKV is
        // unavailable.
        cachedLevel = i
        MMKV.defaultMMKV()?.putInt(levelKey, i)
        val message = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + i
    }

    fun report(i: Int) {
        val message = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + i + StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + loadLevel()
        // Equal or lower levels stop here: with 3 stored, report(3) returns and report(4) is sent;
        // an unread -5 lets every constant from -1 to -4 through.
        if (i <= loadLevel()) {
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.getInstance().reportLevel(i, {
                onSuccess(i, it)
            }, {
                logError(i, it)
            })
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }
}
