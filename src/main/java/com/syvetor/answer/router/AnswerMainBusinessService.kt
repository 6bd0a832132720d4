/*
 * Registers the answer module's main-business service with ARouter and fills the
 * SensorMainBusinessService hooks with this module's behavior. Permission checks go through
 * AnswerCheckPermissionActivity, and PermissionCallbackAdapter passes the outcome to the caller's
 * AdLifecycleCallback. Remote config is copied into the three group fields of
 * UserGroupTestManager. createMainFragment chooses a page URL from the ad config, or from a debug
 * override, then obtains the fragment through ARouter and hands it back through the callback.
 * pendingPermission is set by markPendingPermission and cleared by onReset; the remaining
 * overrides return fixed values or do nothing.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel

import org.json.JSONObject

import unnamed.AdConfig5
import unnamed.AdLifecycleCallback
import unnamed.AppConfig
import unnamed.AppConstants4
import unnamed.BooleanHolder
import unnamed.ChannelProvider
import unnamed.DeviceAppUtils
import unnamed.DisplayUtil
import unnamed.FeatureFlags
import unnamed.LaunchCounter
import unnamed.ResultCallback8
import unnamed.SessionInfo
import unnamed.SessionSettings
import unnamed.StringDecoder
import unnamed.Task

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    /**
     * Written only here: markPendingPermission sets it to true, and onReset sets it back to false.
     */
    private var pendingPermission: Boolean = false

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    /**
     * When a request is needed, onClose fires before the permission screen is requested; later,
     * the adapter turns a rejection into onShow and an allowance into onClick. When no request is
     * needed, onLoad fires at once and no adapter is created.
     */
    override fun checkPermission(callback: AdLifecycleCallback?) {
        if (AnswerCheckPermissionActivity.needRequestPermission(DeviceAppUtils.getApplication())) {
            callback?.onClose()
            AnswerCheckPermissionActivity.requestPermission(
                PermissionCallbackAdapter(callback)
            )
        } else {
            callback?.onLoad()
        }
    }

    override fun markPendingPermission() {
        pendingPermission = true
    }

    /**
     * A null config or a missing group object leaves all three group fields unchanged. When the
     * group object exists, each field is overwritten, and a missing key yields the empty-string
     * default.
     */
    override fun onConfigLoaded(json: JSONObject?) {
        json?.let {
            val userGroup =
                it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            userGroup?.let {
                UserGroupTestManager.getInstance().firstGroup = userGroup.optString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ""
                )

                UserGroupTestManager.getInstance().thirdGroup = userGroup.optString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ""
                )

                UserGroupTestManager.getInstance().secondGroup = userGroup.optString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ""
                )
            }
        }
    }

    /**
     * Full screen is enabled first and the status bar is then hidden; showStatusBar restores the
     * bar but never calls DisplayUtil, so full screen stays enabled.
     */
    override fun hideStatusBar(activity: Activity) {
        DisplayUtil.enableFullScreen(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    /**
     * Example: with ads on, a gamePageUrl of "g" and logging enabled with a non-empty debug URL
     * "d", the page URL becomes "d". With logging off it stays "g", and a null adConfig gives an
     * empty URL. With ads off, pageUrlHead is used, or an empty URL when adConfig or that field is
     * null.
     */
    override fun createMainFragment(
        activity: Activity?,
        adConfig: AdConfig5?,
        callback: IMainBusinessService.MainFragmentCallback?
    ) {
        val openAd = AppConfig.getInstance().shouldShowAd()
        var pageUrl = ""
        if (openAd) {
            pageUrl = adConfig?.gamePageUrl ?: ""
            if (FeatureFlags.isLogEnabled()) {
                val answerUrl = AnswerDebug.getAnswerWebUrl()
                if (answerUrl.isNotEmpty()) {
                    pageUrl = answerUrl
                }
            }
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageUrl)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            // The callback fires only when navigation returns a LayoutBaseFragment; a null or
            // different result is dropped and the caller is not told.
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        } else {
            // Uses the same decoder calls as the ad branch; only the source of the URL differs.
            pageUrl = adConfig?.pageUrlHead ?: pageUrl
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageUrl)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        }
    }

    /**
     * Runs the action at once on the calling thread, with no check, and ignores the activity.
     */
    override fun runAfterCheck(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun onReset() {
        super.onReset()
        pendingPermission = false
    }

    /**
     * True only when the feature flag is on, the flavor key starts with the decoded prefix, and
     * the decoded string equals the app's channel. Evaluation stops at the first false condition,
     * so the later lookups may never run.
     */
    override fun isSpecialChannel(): Boolean {
        return AppConfig.getInstance().isFeatureEnabled()
                && AppConstants4.flavorKey.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                && StringDecoder.decode(byteArrayOf(), byteArrayOf()) ==
                ChannelProvider.getChannel(DeviceAppUtils.getApplication())
    }

    /**
     * BooleanHolder.value is cleared only when saved stats exist with a positive total start
     * count. The counter is incremented after the check, so the current launch is not counted in
     * it. Example: on the first launch there are no stats or the count is 0, so the value is left
     * alone; on the second launch the count is 1, so the value is set to false.
     */
    override fun recordAppStart(activity: Activity?) {
        val manager = LaunchCounter
        val appStartStats = manager.load()
        if (appStartStats != null && appStartStats.totalAppStartCount > 0) {
            BooleanHolder.value = false
        }
        manager.increment()
    }

    override fun showStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        // Applied after visibility is restored, so the bar that reappears is transparent.
        BarUtils.transparentStatusBar(activity)
    }

    // 空实现 1
    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }

    // 空实现 2
    override fun setEnabled(enabled: Boolean) {
    }

    // 空实现 3
    override fun onMainResume() {
    }

    // 空实现 4
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    // 空实现 5
    override fun onUserInfoLoaded(json: JSONObject?) {
    }

    // 空实现 6
    override fun getResultCallback(): ResultCallback8<Boolean>? {
        return null
    }

    // 空实现 7
    override fun onMainActivityStop(activity: Activity?) {
    }

    // 空实现 8
    override fun getExtraInfo(): String {
        return ""
    }

    // 空实现 9
    override fun shouldIntercept(value: String?): Boolean {
        return false
    }

    // 空实现 10
    override fun onExtraDataLoaded(json: JSONObject?) {
    }

    // 空实现 11
    override fun interceptBackPressed(): Boolean {
        return false
    }

    // 空实现 12
    override fun isNewUserMode(): Boolean {
        return false
    }

    // 空实现 13
    override fun applySessionSettings(setting: SessionSettings?) {
    }

    // 空实现 14
    override fun needShowSplash(): Boolean {
        return false
    }

    // 空实现 15
    override fun supportFullScreen(): Boolean {
        // Differs from the neighbouring defaults by reporting full-screen support as true.
        return true
    }

    // 空实现 16
    override fun onMainActivityCreated(activity: Activity?, bundle: Bundle?) {
    }

    // 空实现 17
    override fun isReviewMode(): Boolean {
        return false
    }

    // 空实现 18
    override fun getTask(): Task? {
        return null
    }

    // 空实现 19
    override fun init(context: Context?) {
    }

    // 空实现 20
    override fun useCustomTab(): Boolean {
        return false
    }

    // 空实现 21
    override fun requestExit(
        activity: Activity?,
        onSuccess: Runnable?,
        onFailure: Runnable?
    ) {
    }

    // 空实现 22
    override fun getLaunchState(): Boolean? {
        return null
    }

    // 空实现 23
    override fun createFragment(adConfig: AdConfig5?): LayoutBaseFragment? {
        return null
    }

    // 空实现 24
    override fun onMainActivityDestroy(activity: Activity?) {

    }

    // 空实现 25
    override fun getAuditState(): Boolean? {
        return null
    }

    // 空实现 26
    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    // 空实现 27
    override fun getSessionInfo(): SessionInfo? {
        return null
    }
    //空实现 28
    override fun onMainPause(){

    }
    //空实现29
    override fun onMainDestroy(){

    }

}
