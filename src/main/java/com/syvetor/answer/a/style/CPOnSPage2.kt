/*
 * Shows an ad in an overlay whose inner box is 77% of the screen in each direction. The overlay
 * attaches itself to a caller's container and builds an AdController over that box. It relays the
 * controller's events to an AdOverlayCallback. show() wires the close button and listener, hands
 * the controller to the callback, and only then starts loading. The shown flag, shared by the
 * listener methods, decides whether a close event also removes the overlay. The companion preload
 * works without any overlay view, on a detached container.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import unnamed.AdCallbackAdapter
import unnamed.AdController
import unnamed.AdViewState
import unnamed.MediaItem
import unnamed.ViewUtils

/**
 *
 * 插屏广告
 *
 *
 */
internal class CPOnSPage2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * 广告控制器
     */
    private var adLoader: AdController? = null
    /**
     * These lazy lookups first run after inflate in init, and each !! throws if the layout lacks
     * that id.
     */
    private val closeView by lazy { findViewById<View>(R.id.iv_close)!! }
    private val flContainer by lazy { findViewById<ViewGroup>(R.id.fl_container)!! }
    private val customView by lazy { findViewById<ViewGroup>(R.id.custom_view)!! }

    init {
        inflate(context, R.layout.gz_cp_on_s_page_1, this)

        // Truncated 77% of the screen size; for example, a width of 1080 gives 831.6, which
        // becomes 831.
        val screenWidth = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val screenHeight = (ScreenUtils.getScreenHeight() * 0.77).toInt()
        flContainer.layoutParams.width = screenWidth
        flContainer.layoutParams.height = screenHeight
    }

    /**
     * Set true by onAdShow and reset by onAdClose, so a close can tell whether the ad was
     * displayed.
     */
    private var shown = false

    fun show(
        container: ViewGroup,
        customView: View?,
        pageTag: String,
        timeOut: Long,
        callback: AdOverlayCallback?
    ) {
        // The close button stays hidden until onAdShow makes it visible.
        closeView.visibility = View.INVISIBLE

        closeView.setOnClickListener {
            removeOverlay()
            callback?.onAdClose()
        }

        // The overlay is attached to the container only when customView is non-null, and any
        // exception during this step is swallowed.
        customView?.let {
            try {
                this.customView.removeAllViews()
                this.customView.addView(customView)

                // Detaching from any earlier parent first lets addView succeed when show runs
                // again.
                ViewUtils.removeFromParent(this)
                flContainer.removeAllViewsInLayout()
                container.visibility = View.VISIBLE
                container.addView(this)

            } catch (_: Exception) {
            }
        }

        val adViewState = AdViewState()
        adViewState.context = container.context
        adViewState.pageTag = pageTag
        adViewState.container = flContainer

        adLoader = AdController(adViewState)
        adLoader?.setAdListener(object : AdCallbackAdapter() {

            override fun onAdShow() {
                super.onAdShow()
                shown = true
                closeView.visibility = View.VISIBLE
                callback?.onAdShow()
            }

            override fun onAdClose() {
                super.onAdClose()
                // After a shown ad, close only resets the flag and leaves the overlay up for the
                // close button; before that, it removes the overlay and reports the close.
                if (shown) {
                    shown = false
                } else {
                    shown = false
                    removeOverlay()
                    callback?.onAdClose()
                }
            }

            override fun onAdFailed(mediaItem: MediaItem?) {
                super.onAdFailed(mediaItem)
                callback?.onAdFailed(mediaItem)
            }

            override fun onAdExpose() {
                super.onAdExpose()
                (ActivityUtils.getActivityByContext(context) ?: ActivityUtils.getTopActivity())?.let {
                    adLoader?.show(it)
                }
            }

            override fun onAdPause() {
                super.onAdPause()
                callback?.onAdPause()
            }

            override fun onAdMessage(message: String?) {
                super.onAdMessage(message)
                removeOverlay()
                callback?.onAdMessage(message)
            }
        })
        // The callback receives the controller before loading starts.
        callback?.setAdLoader(adLoader)
        adLoader?.loadAd(timeOut)
    }

    fun dismiss() {
        removeOverlay()
    }

    /**
     * Shared by dismiss, the close button and error paths; failures are ignored.
     */
    private fun removeOverlay() {
        try {
            ViewUtils.removeFromParent(this)
        } catch (_: Exception) {
        }
    }


    companion object {

        /**
         * 展示广告
         */
        fun preload(container: ViewGroup, pageTag: String) {
            val adViewState = AdViewState()
            adViewState.context = container.context
            adViewState.pageTag = pageTag
            // This container is never attached, so its bounds are set directly to 77% of the
            // screen.
            val adContainer = FrameLayout(container.context)
            adContainer.apply {
                left = 0
                right = (ScreenUtils.getScreenWidth() * 0.77).toInt()
                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            }
            adViewState.container = adContainer
            AdController(adViewState).showIfReady()
        }
    }

    /**
     * Only stores the controller passed in by show, so subclasses can reach it.
     */
    open class AdOverlayCallback : AdCallbackAdapter() {

        /**
         * 广告控制器
         */
        private var adLoader: AdController? = null

        fun setAdLoader(adLoader: AdController?) {
            this.adLoader = adLoader
        }

        fun getAdLoader(): AdController? {
            return adLoader
        }
    }

}
