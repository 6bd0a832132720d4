/*
 * Pushes exam state from the app into a WebView page. An Exam is serialized with fastjson, wrapped
 * in a JSON body with extra flags, and run as a script through loadUrl. pushGroupState and
 * pushExamState share two fields. pushGroupState stamps lastChangeTime whenever the playUrl
 * differs from the last recorded one. pushExamState later reports the milliseconds since that
 * stamp. A null WebView or Exam makes either method return before any script is built.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto.Exam
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object ExamGroupWebBridge {

    /**
     * Compared with each incoming playUrl to detect a group change. Only a non-empty playUrl
     * overwrites it.
     */
    private var lastGroupName: String = StringDecryptor.decode(byteArrayOf(), byteArrayOf())

    // Time the group last changed; used to report the elapsed time to the page
    private var lastChangeTime = 0L

    /**
     * Pretty-prints the body with JsonUtils.formatJson and concatenates it with the tag and a
     * decoded prefix.
     */
    private fun logJson(tag: String, json: com.alibaba.fastjson.JSONObject) {
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())
        StringDecryptor.decode(byteArrayOf(), byteArrayOf()) +
            tag +
            JsonUtils.formatJson(json.toJSONString())
    }

    fun pushGroupState(
        webView: WebView?,
        group: Exam?,
        autoPlay: Boolean
    ) {
        if ((webView == null) || (group == null)) {
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // orEmpty turns a null playUrl into an empty string before comparing, so a null never
        // throws.
        val sameGroup = group.playUrl.orEmpty() == lastGroupName
        if (!sameGroup) {
            // Stamped before sending, so pushExamState measures from the group change. For
            // example, a stamp at 1000 ms and an exam push at 4500 ms reports 3500.
            lastChangeTime = System.currentTimeMillis()
        }
        try {
            // Converts the Exam bean into a fastjson structure, so it nests inside the body as an
            // object rather than a string.
            val dto = JSON.toJSON(group)
            val body = JSONObject().apply {
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), dto)
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), autoPlay)
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), sameGroup)
            }
            // Built as a decoded prefix, then the body's JSON text, then a closing parenthesis.
            val script =
                StringDecryptor.decode(byteArrayOf(), byteArrayOf()) +
                    body +
                    ")"
            // Runs the script in the page. The same WebView and script are then passed to the
            // Sensors Data helper.
            webView.loadUrl(script)
            SensorsDataAutoTrackHelper.loadUrl2(webView, script)
            logJson(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), body)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Updated after sending, so this push was compared against the previous group. A null or
        // empty playUrl keeps the old value.
        if (!group.playUrl.isNullOrEmpty()) {
            lastGroupName = group.playUrl
        }
    }

    /**
     * isAutoPlay defaults to false, so Kotlin callers may leave it out.
     */
    fun pushExamState(
        webView: WebView?,
        group: Exam?,
        prevIdx: Int,
        toNext: Boolean,
        loadMore: Boolean,
        useAutoNav: Boolean,
        isAutoPlay: Boolean = false
    ) {
        if ((webView == null) || (group == null)) {
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
            StringDecryptor.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            val dto = JSON.toJSON(group)
            val body = JSONObject().apply {
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), dto)
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), prevIdx)
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), toNext)
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), loadMore)
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), useAutoNav)
                put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), isAutoPlay)
                // Added only after pushGroupState has stamped a change. While lastChangeTime is
                // still 0, the elapsed field is left out.
                if (lastChangeTime > 0) {
                    val delta = System.currentTimeMillis() - lastChangeTime
                    put(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), delta)
                }
            }
            val script =
                StringDecryptor.decode(byteArrayOf(), byteArrayOf()) +
                    body +
                    ")"
            webView.loadUrl(script)
            SensorsDataAutoTrackHelper.loadUrl2(webView, script)
            logJson(StringDecryptor.decode(byteArrayOf(), byteArrayOf()), body)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
