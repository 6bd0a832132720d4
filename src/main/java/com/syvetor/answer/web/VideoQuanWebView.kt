/*
 * Hosts a video view on top of a web page and routes touches between them. Video data that arrives
 * through loadVideo before initViews has run is parked in pendingBean, and a shared lock keeps
 * that hand-off from losing a bean; the chosen video view is then added to containerLayout.
 * Lifecycle, mute, active and web callbacks are passed on to that view when it exists.
 * dispatchTouchEvent always hands events to the web view, and also feeds them to the video view
 * unless the touch began inside one of the areas set by setDisableTouchAreas.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.ChallengeAnswerVideoView
import com.syvetor.web.view.QuanWebView

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import unnamed.AppSettings
import unnamed.AnswerConfigManager
import unnamed.AnswerVideoListener
import unnamed.BackPressController
import unnamed.DensityUtils
import unnamed.StringDecryptor
import unnamed.TokenPool
import unnamed.VideoWebContainer
import unnamed.WebInterfaceCallback

/**
 * 视频页 WebView：在容器中叠加视频视图，并按禁触区域把触摸事件转发给视频视图
 */
class VideoQuanWebView : QuanWebView, VideoWebContainer {

    private var videoView: AnswerVideoListener? = null
    private var answerView: ViewGroup? = null
    private var containerLayout: FrameLayout? = null
    private var fragment: Fragment? = null

    /**
     * Rectangles in dp, compared against raw screen coordinates, where touches are kept away from
     * the video view; setDisableTouchAreas replaces the whole list.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean> = mutableListOf()
    /**
     * Set by setDisableTouchAreas and cleared by the next area check, so it arms a single recheck
     * on the following move event.
     */
    private var touchInterceptEnabled = false
    /**
     * Despite the name, true means events are forwarded to the video view; it is recomputed on
     * every down event.
     */
    private var touchBlocked = false
    private var videoActive = false
    private val contentReady = AtomicBoolean(false)
    /**
     * Only the latest bean received before initViews is kept; a later one overwrites an earlier
     * one.
     */
    private var pendingBean: VideoInitBean? = null
    private val lock = Any()

    constructor(context: Context?) : super(context)

    /**
     * Picks ChallengeAnswerVideoView for gameType 3 and AnswerVideoView otherwise. A height given
     * in dp becomes pixels, while 0 or a negative height makes the view fill the container.
     * Marking video active lets area checks start forwarding touches.
     */
    private fun createVideoView(bean: VideoInitBean, webView: WebView) {
        videoView = if (bean.gameType == 3) {
            ChallengeAnswerVideoView(context, webView, bean)
        } else {
            AnswerVideoView(context, webView, bean)
        }
        val videoH = if (bean.height > 0) DensityUtils.dp2px(bean.height) else ViewGroup.LayoutParams.MATCH_PARENT
        containerLayout?.addView(
            videoView as View,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoH)
        )
        videoActive = true
    }

    override fun initViews() {
        containerLayout = findViewById(R.id.container_fl)
        containerLayout?.setVisibility(View.VISIBLE)

        super.initViews()

        answerView = findViewById(R.id.answer_a_view)
        answerView?.setVisibility(View.GONE)

        // 视图就绪后，创建在此之前收到的视频数据对应的视频视图
        synchronized(lock) {
            contentReady.set(true)
            val bean = pendingBean
            if (bean != null) {
                createVideoView(bean, getWebView())
                pendingBean = null
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
    }

    /**
     * Updates config and the saved exam URL and informs an existing video view, but never creates
     * one; before loadVideo has built a view, the bean reaches only the managers.
     */
    override fun bindVideo(bean: VideoInitBean?) {
        if (bean == null) return
        AnswerConfigManager.getInstance().bindVideoInit(bean)
        val group = bean.examGroupInfo
        // Only the first exam of the group is saved, and an empty play URL saves nothing.
        if (group != null && group.exams != null && group.exams.size > 0) {
            val exam = group.exams.get(0)
            val url = exam?.playUrl ?: ""
            val size = exam?.examId ?: 0
            if (url.length > 0) AppSettings.getInstance().saveExamUrl(url, size)
        }
        videoView?.onVideoInit(bean)
    }

    override fun loadVideo(bean: VideoInitBean?) {
        StringDecryptor.decode(byteArrayOf(), byteArrayOf())
        val info = StringBuilder()
        info.append(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
        if (bean == null) {
            info.append(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
        } else {
            info.append(
                JsonUtils.formatJson(JSON.toJSONString(bean))
            )
        }
        info.toString()
        // A null bean stops here and leaves any earlier pending bean in place.
        if (bean == null) return

        AnswerConfigManager.getInstance().bindVideoInit(bean)
        val group = bean.examGroupInfo
        if (group != null && group.commonUrls != null) {
            TokenPool.getInstance().loadSourceMap(group.commonUrls)
        }
        applyExamGroup(bean)

        // 视图未就绪时先暂存，待 initViews 中再创建视频视图
        synchronized(lock) {
            // getWebView is checked too, so a ready container without a web view still defers the
            // bean.
            if (contentReady.get() && getWebView() != null) {
                createVideoView(bean, getWebView())
            } else {
                pendingBean = bean
            }
        }
    }

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    /**
     * Saves the first exam's play URL and examId the same way bindVideo does, then has TokenPool
     * apply its group heads.
     */
    private fun applyExamGroup(bean: VideoInitBean) {
        val group = bean.examGroupInfo
        if (group != null && group.exams != null && group.exams.size > 0) {
            val exam = group.exams.get(0)
            val url = exam?.playUrl ?: ""
            val size = exam?.examId ?: 0
            if (url.length > 0) AppSettings.getInstance().saveExamUrl(url, size)
        }
        TokenPool.getInstance().applyHeadOfEachGroup()
        TokenPool.getInstance().applyHeadsOfGroupsFourSix()
    }

    fun setVideoActive(active: Boolean) {
        videoActive = active
        videoView?.setFullScreen(active)
    }

    override fun setActive(active: Boolean) {
        setVideoActive(active)
    }

    fun applyMuted(muted: Boolean) {
        videoView?.setPlaying(muted)
    }

    override fun setMuted(muted: Boolean) {
        applyMuted(muted)
    }

    override fun setVisibleToUser(visible: Boolean) {
        videoView?.setMuted(visible)
    }

    override fun resume() {
        super.resume()
        videoView?.onResume()
    }

    override fun pause() {
        super.pause()
        videoView?.onPause()
    }

    override fun release() {
        videoView?.onVideoComplete()
    }

    override fun onWebCallback(callbackBean: AnswerWebCallbackBean?) {
        videoView?.onWebCallback(callbackBean)
    }

    /**
     * Reports the web container size in dp as a JSON string with two entries, height first. A zero
     * or negative side reports 0, and a missing container or a JSON error yields an empty string.
     */
    override fun getContainerSize(): String {
        val container = webContainer ?: return ""
        val viewH = container.height
        val viewW = container.width
        return try {
            val json = JSONObject()
            json.put(
                StringDecryptor.decode(byteArrayOf(), byteArrayOf()),
                if (viewH > 0) DensityUtils.px2dp(viewH) else 0
            )
            json.put(
                StringDecryptor.decode(byteArrayOf(), byteArrayOf()),
                if (viewW > 0) DensityUtils.px2dp(viewW) else 0
            )
            json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun getAnswerView(): ViewGroup? = answerView

    override fun bindWebInterface(webInterface: WebInterfaceCallback?, backPressController: BackPressController?) {
        super.bindWebInterface(webInterface, backPressController)
        // jsInterface is set by the super call, so this must come after it; only a
        // VideoWebInterface is given this container.
        val iface = jsInterface
        if (iface is VideoWebInterface) {
            iface.setContainer(this)
        }
    }

    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        disableTouchAreas = areas
        touchInterceptEnabled = true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY
        if (event.action == MotionEvent.ACTION_DOWN) {
            checkDisableTouchArea(x, y)
        }
        // Example: if setDisableTouchAreas arrives mid-gesture and the finger is now in a disabled
        // area, the next move sends the video view one synthetic ACTION_CANCEL carrying the
        // original downTime, which ends its gesture. The rest of the gesture is then no longer
        // forwarded.
        if (touchInterceptEnabled && event.action == MotionEvent.ACTION_MOVE) {
            checkDisableTouchArea(x, y)
            if (!touchBlocked) {
                val cancel = MotionEvent.obtain(
                    event.downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    x, y, 0
                )
                StringDecryptor.decode(byteArrayOf(), byteArrayOf())
                videoView?.onTouch(cancel)
            }
        }
        if (videoView != null && touchBlocked) {
            videoView?.onTouch(event)
        }
        // The web view always receives the event, whether or not the video view also did.
        return super.dispatchTouchEvent(event)
    }

    // 触点落在任一禁触区域内时不转发给视频视图
    private fun checkDisableTouchArea(x: Float, y: Float) {
        // Clearing the flag here means that each setDisableTouchAreas call triggers a move recheck
        // at most once. Without a video view, or while video is inactive, nothing is forwarded.
        if (touchInterceptEnabled) touchInterceptEnabled = false
        touchBlocked = false
        videoView ?: return
        if (!videoActive) return
        touchBlocked = true
        for (area in disableTouchAreas) {
            val left = DensityUtils.dp2px(area.x)
            val right = DensityUtils.dp2px(area.w) + left
            val top = DensityUtils.dp2px(area.y)
            val bottom = DensityUtils.dp2px(area.h) + top
            // Bounds are strict. If dp2px doubles at density 2, an area with x=10, y=20, w=100,
            // h=50 covers pixels 20..220 by 40..140. A touch at (100, 50) is kept from the video
            // view, while one exactly at x=20 is still forwarded.
            if (x > left && x < right && y > top && y < bottom) {
                touchBlocked = false
                return
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
