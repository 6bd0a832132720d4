/*
 * Wraps one AdRequest for a page tag. It gates load and show behind a block list and a frequency
 * cache, and relays the request's events to the page's itemInfo. The constructor builds a
 * PageViewState from the AdViewState and creates the request with a RewardAdCallback that points
 * back to this controller. Lifecycle calls go to that request. load and show wait on
 * AdStateRegistry.runOnReady; a companion gate then either reports a refusal on the main thread or
 * calls the request. A shared reward flag in AdStateRegistry is switched only when the current ad
 * maps to REWARD_VIDEO.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType

/**
 * The methods below read pageTag and itemInfo through adListener, while the callback keeps its own
 * adViewState reference.
 */
class RewardAdController(adViewState: AdViewState): AdLifecycleHolder(adViewState) {

    /**
     * Forwards each AdRequest event to adViewState.itemInfo and does nothing when itemInfo is
     * null. It calls back into the controller only to switch the reward flag. Several events go to
     * itemInfo methods with other names: a click goes to onAdReady, a skipped video to onAdResume
     * and a timeout to onAdPause. Follow these lines, not the names, when changing the mapping.
     */
    class RewardAdCallback(
        private val adViewState: AdViewState,
        private val controller: RewardAdController
    ) : LoadCallback {

        /**
         * errorInfo is ignored, so every call reports a load to itemInfo.
         */
        override fun onLoaded(errorInfo: AdErrorInfo?) {
            adViewState.itemInfo?.onAdLoaded()
        }

        override fun onAdLoaded() {
            // The log message is built but not emitted
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adViewState.pageTag + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            // Records the page tag as shown in the shared registry before itemInfo hears of the
            // exposure.
            AdStateRegistry.getInstance().markShown(adViewState.pageTag)
            adViewState.itemInfo?.onAdExpose()
        }

        override fun onAdShow() {
            adViewState.itemInfo?.onAdShow()
        }

        override fun onAdClicked() {
            adViewState.itemInfo?.onAdReady()
        }

        /**
         * A reward and a close both clear the reward flag, so the flag is off after either event.
         */
        override fun onAdRewarded() {
            clearRewardFlag(controller)
        }

        override fun onSkippedVideo() {
            adViewState.itemInfo?.onAdResume()
        }

        override fun onAdClosed() {
            clearRewardFlag(controller)
            adViewState.itemInfo?.onAdClose()
        }

        /**
         * Nothing is reported here; failures reach itemInfo through onProgress and onAdFailed.
         */
        override fun onError(failureInfo: AdSlotInfo?) {
        }

        /**
         * Turns the slot info into a MediaItem, with the title as its name and the count as its
         * id, and passes it to itemInfo.onAdFailed.
         */
        override fun onProgress(failureInfo: AdSlotInfo?) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adViewState.pageTag +
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) +
                (if (failureInfo == null) "" else StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + failureInfo)
            val itemInfo = adViewState.itemInfo
            if (itemInfo != null) {
                val mediaItem = MediaItem()
                mediaItem.setName(failureInfo?.title)
                mediaItem.id = failureInfo?.count!!
                itemInfo.onAdFailed(mediaItem)
            }
        }

        override fun onAdTimeout() {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adViewState.pageTag + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            // Of all the callbacks, only a timeout switches the reward flag on, and only if the
            // current ad maps to REWARD_VIDEO.
            markRewardShown(controller)
            adViewState.itemInfo?.onAdPause()
        }

        override fun onAdStart() {
            adViewState.itemInfo?.onAdStart()
        }

        override fun onAdFailed(msg: String?) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adViewState.pageTag + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            // Marks the page tag as shown, just as onAdLoaded does, then passes the message to
            // itemInfo unchanged.
            AdStateRegistry.getInstance().markShown(adViewState.pageTag)
            adViewState.itemInfo?.onAdMessage(msg)
        }

        override fun onAdExpired() {
            adViewState.itemInfo?.onAdShow()
        }
    }

    /**
     * Set once in init; every lifecycle, load and show call goes through it.
     */
    private val delegate: AdRequest

    init {
        val impl = AdRequestImpl(adViewState.pageTag)
        // Carries the container and layout builder handed to AdRequest. With no callback, no
        // layout builder is set and buildLoadLayout is never used.
        val pageState = PageViewState()
        adViewState.container?.let { pageState.setContainer(it) }
        adViewState.callback?.let { cb ->
            pageState.setLayoutBuilder { index, ctx, parent, wrapper ->
                buildLoadLayout(cb, index, ctx, parent, wrapper)
            }
        }
        // Any Throwable from setSkipped is swallowed. Construction still completes, with the skip
        // state left as PageViewState had it.
        try {
            pageState.setSkipped(adViewState.ready)
        } catch (e: Throwable) { }
        // Created last so that pageState is fully configured when AdRequest receives it.
        delegate = AdRequest(adViewState.context, impl, pageState, RewardAdCallback(adViewState, this))
    }

    override fun release() {
        delegate.release()
    }

    override fun bindActivity(activity: Activity?) {
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adListener.pageTag + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        // The flag is cleared before the activity reaches the request. onActivityCreated and
        // showWithListener follow the same order.
        disableRewardFlag()
        delegate.bindActivity(activity)
    }

    override fun onActivityCreated(activity: Activity?) {
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adListener.pageTag + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        disableRewardFlag()
        delegate.attachActivity(activity)
    }

    override fun load() {
        // The gate check runs only when AdStateRegistry.runOnReady invokes the block for this page
        // tag.
        AdStateRegistry.getInstance().runOnReady(adListener.pageTag) { loadIfAllowed(this) }
    }

    override fun onResume() {
        delegate.resume()
    }

    override fun onDestroy() {
        delegate.destroy()
    }

    /**
     * Builds a fresh snapshot on each call. Its fields stay at the AdSourceInfo defaults when the
     * request has no loader or no adInfo.
     */
    override fun createAdView(): AdSourceInfo {
        val adInfo = AdSourceInfo()
        val loader: AdLoader? = delegate.loader
        if (loader != null) {
            adInfo.appId = loader.sourceName
            adInfo.price = loader.ecpm
            adInfo.adUnitId = loader.adId
            adInfo.adCode = loader.keyName
        }
        val info = delegate.adInfo
        if (info != null) {
            // The ad info's imageUrl is stored in packageName.
            adInfo.packageName = info.imageUrl
            val type = info.sourceType
            if (type != null) {
                // Maps the two types one to one. The when has no else branch, so any new
                // AdSourceType value needs a branch here before the code compiles.
                adInfo.sourceType = when (type) {
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                }
            }
        }
        return adInfo
    }

    override fun isReady(): Boolean {
        // Returns false until the request has a loader.
        return delegate.loader?.isReady ?: false
    }

    override fun show() {
        AdStateRegistry.getInstance().runOnReady(adListener.pageTag) { showIfAllowed(this) }
    }

    /**
     * Unlike show, this path skips the block and frequency gates and shows at once. It uses a new
     * PageViewState built from the passed state, with layouts from buildShowLayout; the
     * constructor's pageState is not reused.
     */
    override fun showWithListener(activity: Activity?, adViewState: AdViewState) {
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adListener.pageTag + StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        disableRewardFlag()

        val target = PageViewState()
        adViewState.container?.let { target.setContainer(it) }
        adViewState.callback?.let { cb ->
            target.setLayoutBuilder { index, ctx, parent, wrapper ->
                buildShowLayout(cb, index, ctx, parent, wrapper)
            }
        }
        try {
            target.setSkipped(adViewState.ready)
        } catch (e: Throwable) { }
        delegate.show(activity, target)
    }

    /**
     * Reads the type through createAdView, so the flag changes only when the request already has
     * ad info mapped to REWARD_VIDEO. Otherwise the flag keeps its previous value.
     */
    private fun enableRewardFlag() {
        val type = createAdView().sourceType
        if (type == AInfoAdSourceType.REWARD_VIDEO) {
            AdStateRegistry.getInstance().setRewardFlag(true)
        }
    }

    private fun disableRewardFlag() {
        // The same check as enableRewardFlag. Clearing before any ad info exists therefore has no
        // effect.
        val type = createAdView().sourceType
        if (type == AInfoAdSourceType.REWARD_VIDEO) {
            AdStateRegistry.getInstance().setRewardFlag(false)
        }
    }

    override fun onPause() {
        delegate.pause()
    }

    companion object {

        /**
         * index and wrapper are ignored. Each call builds a new BannerAdView2 and returns its
         * bannerView, exactly as buildShowLayout does.
         */
        private fun buildLoadLayout(holder: AdViewHolder, index: Int, ctx: Context, container: ViewGroup, wrapper: NativeAdWrapper<*>): NativeAdLayout? {
            return BannerAdView2(ctx, container, holder).bannerView
        }

        private fun buildShowLayout(holder: AdViewHolder, index: Int, ctx: Context, container: ViewGroup, wrapper: NativeAdWrapper<*>): NativeAdLayout? {
            return BannerAdView2(ctx, container, holder).bannerView
        }

        /**
         * These companion entry points let RewardAdCallback reach the controller's private flag
         * methods.
         */
        fun clearRewardFlag(controller: RewardAdController) {
            controller.disableRewardFlag()
        }

        fun markRewardShown(controller: RewardAdController) {
            controller.enableRewardFlag()
        }

        // When blocked by the component check or the frequency cache, the failure is reported on the main thread
        private fun showIfAllowed(controller: RewardAdController) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.adListener.pageTag
            // First gate: a blocked page tag ends the call. The frequency cache is not consulted
            // and nothing is shown.
            if (AdConfigManager2.getInstance().isBlockedId(controller.adListener.pageTag)) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.adListener.pageTag
                ThreadUtils2.runOnMain { notifyShowBlocked(controller) }
                return
            }
            // Second gate: when canShowAd returns true for the page tag, the call ends with a
            // main-thread message. Only a false result reaches delegate.show.
            if (AdFrequencyCache.getInstance().canShowAd(controller.adListener.pageTag)) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                val limitedMessage = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.adListener.pageTag
                ThreadUtils2.runOnMain { notifyShowLimited(controller) }
                return
            }
            controller.delegate.show()
        }

        /**
         * Sends a fixed message to itemInfo; nothing happens when itemInfo is null.
         */
        private fun notifyShowBlocked(controller: RewardAdController) {
            val itemInfo = controller.adListener.itemInfo
            itemInfo?.onAdMessage(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyShowLimited(controller: RewardAdController) {
            val itemInfo = controller.adListener.itemInfo
            itemInfo?.onAdMessage(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }

        // When blocked by the component check or the frequency cache, the failure is reported on the main thread
        private fun loadIfAllowed(controller: RewardAdController) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            val message = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.adListener.pageTag
            // The same two gates as showIfAllowed, in the same order, but the call ends in loadAd
            // instead of show.
            if (AdConfigManager2.getInstance().isBlockedId(controller.adListener.pageTag)) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.adListener.pageTag
                ThreadUtils2.runOnMain { notifyLoadBlocked(controller) }
                return
            }
            if (AdFrequencyCache.getInstance().canShowAd(controller.adListener.pageTag)) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                val limitedMessage = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + controller.adListener.pageTag
                ThreadUtils2.runOnMain { notifyLoadLimited(controller) }
                return
            }
            controller.delegate.loadAd()
        }

        /**
         * Reports the block-list refusal of a load; both load notifiers skip the report when
         * itemInfo is null.
         */
        private fun notifyLoadBlocked(controller: RewardAdController) {
            val itemInfo = controller.adListener.itemInfo
            itemInfo?.onAdMessage(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyLoadLimited(controller: RewardAdController) {
            val itemInfo = controller.adListener.itemInfo
            itemInfo?.onAdMessage(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
        }
    }
}
