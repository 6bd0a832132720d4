/*
 * A FrameLayout that plays exam videos in a full-size player, with a cover image stacked over it,
 * and steps through a queue of exams. Exams come from the init bean at construction and from web
 * callbacks. advanceExam moves the current exam to previous and the next exam to current, binds
 * the new current exam through the subclass's bindExam, starts its video, and asks AppSettings to
 * cache the one after. When a video completes, the playState saved by the last playVideo call
 * picks the follow-up, and readyFlag and dataReady, checked under lock, gate the advance. Two
 * RxJava timers, of 30 and 60 seconds, can also advance the queue or replay the current exam.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto.Exam
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdView2
import unnamed.AnswerConfigManager
import unnamed.AnswerVideoListener
import unnamed.AppSettings
import unnamed.ContextViewFactory
import unnamed.ExamGroupWebBridge
import unnamed.FeatureFlags
import unnamed.PlayerBuilder
import unnamed.StringDecryptor
import unnamed.TextureRenderViewFactory
import unnamed.TokenPool
import unnamed.VideoPlayerManager
import xyz.doikki.videoplayer.player.MyVideoView

/**
 * 基础答题视频播放器实现
 * 负责视频播放控制、分组管理和事件处理
 */
abstract class BaseAnswerVideoView(
    context: Context,
    v: WebView,
    initBean: VideoInitBean
) : FrameLayout(context), AnswerVideoListener, MyVideoView.OnStateChangeListener, MyVideoView.OnStopListener {

    /**
     * Created by setupViews during construction, then released on detach without being set to
     * null.
     */
    var player: MyVideoView<AdView2>? = null
    var started: Boolean = false
    var autoNext: Boolean = false
    var redPocketMode: Boolean = false
    /**
     * Set by onPause and cleared by onResume; while it is true, a video that reaches playing is
     * paused at once.
     */
    var paused: Boolean = false
    /**
     * Only setFullScreen changes this. It gates the cover timer's advance, the auto-start in
     * advanceExam and autoResume.
     */
    var autoPlay: Boolean = true
        private set
    var controlsEnabled: Boolean = true
    var timerEnabled: Boolean = true
    var autoCover: Boolean = true

    /**
     * Each Observable is created once and subscribed again on every start; only the disposables
     * can cancel a countdown.
     */
    private var coverTimer: Observable<Long>? = null
    private var coverTimerDisposable: Disposable? = null
    private var autoHideTimer: Observable<Long>? = null
    private var hideTimerDisposable: Disposable? = null

    var coverImage: ImageView? = null
    var previousExam: Exam? = null
    var currentExam: Exam? = null
    var nextExam: Exam? = null
    /**
     * Holds the exams after nextExam. initExamGroup and onWebCallback fill it, and initExamGroup
     * and advanceExam poll from it.
     */
    val examQueue: LinkedBlockingQueue<Exam> = LinkedBlockingQueue<Exam>()
    /**
     * Holds the state argument of the latest playVideo call, not the player's own state;
     * handleStateChange reads it when playback completes.
     */
    var playState: Int = 0
    val maxCount: Int = 5
    var webView: WebView? = null

    /**
     * readyFlag means a group video finished and dataReady means a web callback arrived;
     * advanceExam runs only once both are set.
     */
    var readyFlag = AtomicBoolean(false)
    var dataReady = AtomicBoolean(false)
    var pending = AtomicBoolean(false)
    val lock = Any()

    /**
     * Construction fills currentExam and nextExam but plays nothing; playback starts later from
     * playCurrent or advanceExam.
     */
    init {
        this.webView = v
        setupViews()
        initExamGroup(initBean, true)
    }

    private fun setupViews() {
        val builder = PlayerBuilder.newInstance()
        VideoPlayerManager.initConfig(
            builder.setLogEnabled(FeatureFlags.isLogEnabled())
                .setPlayerFactory(ContextViewFactory.create())
                .setRenderFactory(TextureRenderViewFactory.create())
                .build()
        )
        player = MyVideoView(getContext())
        player!!.setScreenScaleType(6)
        player!!.setLooping(false)
        player!!.addOnStateChangeListener(this)
        player!!.setOnStopListener(this)
        // The player is added before the cover, so the cover draws above it; -1 is MATCH_PARENT.
        addView(player, LayoutParams(-1, -1))

        coverImage = ImageView(getContext())
        coverImage!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
        coverImage!!.setImageResource(R.drawable.gz_answer_defult_video_cover)
        addView(coverImage, LayoutParams(-1, -1))
    }

    /**
     * After 30 seconds on the main thread, advances only if started is still false and autoPlay is
     * true. Disposing the earlier subscription first keeps a single countdown running.
     */
    private fun startCoverTimer() {
        if (coverTimer == null) {
            coverTimer = Observable.timer(30, TimeUnit.SECONDS)
        }
        coverTimerDisposable?.dispose()
        coverTimerDisposable = coverTimer!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (!started && autoPlay) advanceExam() }
    }

    private fun showCover() {
        if (coverImage != null) {
            coverImage!!.setVisibility(VISIBLE)
        }
    }

    private fun hideCover() {
        if (coverImage != null) {
            coverImage!!.setVisibility(GONE)
        }
    }

    // Runs when playback completes; the follow-up depends on which kind of video was playing.
    private fun handleStateChange() {
        when (playState) {
            // An exam video (state 1) finished: play a group video picked by TokenPool with state
            // 2, and optionally arm the 60-second timer that replays the current exam.
            STATE_PREPARING -> {
                playVideo(TokenPool.getInstance().pickThirdGroupKey(), 2)
                if (timerEnabled) startHideTimer()
            }
            // A finished group video (state 2) is followed by another group video from TokenPool.
            STATE_PREPARED -> playVideo(TokenPool.getInstance().pickThirdGroupKey(), 2)
            // Mirrors onWebCallback under the same lock, so whichever signal arrives second calls
            // advanceExam.
            STATE_PLAYING, STATE_PAUSED -> synchronized(lock) {
                readyFlag.set(true)
                if (dataReady.get()) advanceExam()
            }
            STATE_BUFFERED -> {
                ExamGroupWebBridge.pushExamState(
                    webView, currentExam, maxCount, controlsEnabled, redPocketMode, autoNext, true
                )
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            }
        }
    }

    fun playVideo(groupName: String, state: Int, exam: Exam? = null) {
        // A matching key replays the loaded video without a new URL or cover. Otherwise the cover
        // shows until onPlayStateChanged sees playing.
        val same = (player?.getKey() == groupName)
        playState = state
        // For example, playVideo(key, 1) resolves through getExamPath and playVideo(key, 2)
        // through getGroupPath.
        val fullUrl = if (state == STATE_PREPARING)
            AppSettings.getInstance().getExamPath(groupName)
        else
            AppSettings.getInstance().getGroupPath(groupName)

        if (same) {
            player?.replay()
        } else {
            showCover()
            player?.play(fullUrl, groupName)
        }

        // Only exam videos push group state to the web view and arm the cover timer.
        if (state == STATE_PREPARING) {
            ExamGroupWebBridge.pushGroupState(webView, exam, redPocketMode)
            if (autoCover) startCoverTimer()
        }
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + fullUrl
    }

    fun cancelCoverTimer() {
        coverTimerDisposable?.dispose()
    }

    /**
     * After 60 seconds on the main thread, replays the current exam through playCurrent;
     * restarting disposes the earlier countdown.
     */
    fun startHideTimer() {
        if (autoHideTimer == null) {
            autoHideTimer = Observable.timer(60, TimeUnit.SECONDS)
        }
        hideTimerDisposable?.dispose()
        hideTimerDisposable = autoHideTimer!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { playCurrent() }
    }

    fun cancelHideTimer() {
        hideTimerDisposable?.dispose()
    }

    /**
     * The full-screen flag is stored as autoPlay.
     */
    override fun setFullScreen(full: Boolean) {
        autoPlay = full
    }

    /**
     * The playing flag is stored as controlsEnabled, which pushExamState later receives.
     */
    override fun setPlaying(playing: Boolean) {
        controlsEnabled = playing
    }

    /**
     * 初始化分组
     */
    fun initExamGroup(initBean: VideoInitBean, reset: Boolean) {
        // The queue is replaced only when the group has exams; otherwise the two polls below take
        // from the existing queue. With exams [A, B, C], current becomes A, next becomes B, and C
        // stays queued.
        val group = initBean.examGroupInfo
        if (group != null && group.exams != null && !group!!.exams.isEmpty()) {
            examQueue.clear()
            examQueue.addAll(group.exams)
        }
        // On an empty queue, poll returns null and currentExam and nextExam keep their old values.
        examQueue.poll()?.let { currentExam = it }
        examQueue.poll()?.let { e ->
            nextExam = e
            e.playUrl?.takeIf { it.isNotEmpty() }?.let {
                AppSettings.getInstance().cacheExam(e.playUrl, e.examId)
            }
        }
        // The constructor passes true.
        if (reset) TokenPool.getInstance().applyAllPending()
    }

    override fun onWebCallback(bean: AnswerWebCallbackBean?) {
        // A null bean changes nothing, and dataReady stays unset.
        if (bean != null) {
            AnswerConfigManager.getInstance().setAnswerExamTotal(bean.answerExamTotal)
            AnswerConfigManager.getInstance().setCorrectTotal(bean.correctTotal)
            AnswerConfigManager.getInstance().setCorrectEachChallenge(bean.currChallengeCorrect)
            if (!bean.exams.isNullOrEmpty()) {
                for (exam in bean.exams) {
                    // New exams are appended after any already queued, and null entries are
                    // skipped.
                    if (exam != null) examQueue.offer(exam)
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + (if (bean.exams == null) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(bean.exams)))
            // Counterpart of the STATE_PLAYING/STATE_PAUSED branch in handleStateChange.
            synchronized(lock) {
                dataReady.set(true)
                if (readyFlag.get()) advanceExam()
            }
        }
    }

    override fun onVideoInit(bean: VideoInitBean?) {}

    override fun onTouch(event: MotionEvent) {
        // Sends the event through FrameLayout's normal dispatch so the player and cover receive
        // it.
        super.dispatchTouchEvent(event)
    }

    override fun onVideoComplete() {}

    override fun onPlayerStateChanged(state: Int) {}

    override fun onStop() {}

    /**
     * Plays the current exam as an exam video (state 1) when it has a non-empty playUrl; otherwise
     * it does nothing.
     */
    fun playCurrent() {
        if (currentExam != null) {
            val key = currentExam!!.playUrl
            if (!key.isNullOrEmpty()) playVideo(key, STATE_PREPARING, currentExam)
        }
    }

    /**
     * Clears only started and readyFlag; a dataReady that is already set survives.
     */
    fun reset() {
        started = false
        readyFlag.set(false)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        webView = null
    }

    override fun onPause() {
        paused = true
    }

    open fun autoResume() {
        if (autoPlay) player?.resume()
    }

    override fun onPlayStateChanged(state: Int) {
        when (state) {
            MyVideoView.STATE_ERROR -> {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            }
            // While paused, pauseAll stops the video and keeps the cover up; otherwise the cover
            // hides once frames are playing.
            MyVideoView.STATE_PLAYING -> if (paused) pauseAll() else hideCover()
            MyVideoView.STATE_PLAYBACK_COMPLETED -> handleStateChange()
        }
    }

    override fun onResume() {
        paused = false
    }

    open fun pauseAll() {
        // The hide timer is cancelled first so it cannot restart playback through playCurrent.
        cancelHideTimer()
        player?.pause()
    }

    open fun advanceExam() {
        // All gate flags are cleared so the next advance needs both signals again.
        readyFlag.set(false)
        dataReady.set(false)
        pending.set(false)
        started = false
        previousExam = currentExam
        // For example, with current B, next C and queue [D], the result is previous B, current C,
        // next D and an empty queue. If next and the queue are both empty, current becomes null
        // and nothing is bound or played.
        if (nextExam == null) nextExam = examQueue.poll()
        currentExam = nextExam
        nextExam = examQueue.poll()
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + (if (currentExam == null) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(currentExam)))
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + (if (nextExam == null) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(nextExam)))
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSON.toJSONString(examQueue))
        // bindExam runs before playVideo, so the subclass shows the exam before its video starts.
        currentExam?.let { ex ->
            bindExam(ex)
            // The video starts only when autoPlay is true; otherwise the exam is bound but stays
            // idle.
            ex.playUrl?.takeIf { it.isNotEmpty() && autoPlay }?.let {
                playVideo(ex.playUrl, STATE_PREPARING, ex)
            }
        }
        // Only the upcoming exam is cached, and only if it has a non-empty playUrl.
        nextExam?.let { e ->
            e.playUrl?.takeIf { it.isNotEmpty() }?.let {
                AppSettings.getInstance().cacheExam(e.playUrl, e.examId)
            }
        }
    }

    abstract fun bindExam(exam: Exam)

    companion object {
        // Values for the playVideo state argument, separate from MyVideoView's player states.
        // handleStateChange has branches for 1, 2, 3, 4 and 7.
        const val STATE_PREPARING: Int = 1
        const val STATE_PREPARED: Int = 2
        const val STATE_PLAYING: Int = 3
        const val STATE_PAUSED: Int = 4
        const val STATE_PLAYBACK_COMPLETED: Int = 5
        const val STATE_BUFFERING: Int = 6
        const val STATE_BUFFERED: Int = 7
    }
}
