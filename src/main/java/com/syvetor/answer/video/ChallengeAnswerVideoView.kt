/*
 * Runs a timed two-option quiz on top of a video playback view. It inflates a selection layout,
 * fills the two option buttons from the current exam's answers in random order, and runs a
 * countdown for each question. A tap on an option and an expired countdown both end in
 * submitAnswer, which locks out further answers, marks both buttons, plays a result video keyed
 * from TokenPool and pushes the state to the web page through ExamGroupWebBridge. Video init and
 * full-screen entry can race, so the first play after init is queued in pendingActions under lock2
 * until videoReady is set. setMuted is reused to switch a finger hint that points at the correct
 * option on or off.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnswerConfigManager
import unnamed.ExamGroupWebBridge
import unnamed.StringDecryptor
import unnamed.TokenPool

/**
 * The class is its own click listener, so both option views share onClick, which maps the view id
 * to slot 0 or slot 1.
 */
class ChallengeAnswerVideoView : BaseAnswerVideoView, View.OnClickListener {
    // 以下为夺宝变量==============================================================
    private val questionContainer: View? by lazy { selectionLayoutView?.findViewById(R.id.question_container) }
    private val questionNumLayout: View? by lazy { selectionLayoutView?.findViewById(R.id.question_num_cl) }

    /**
     * Started, paused and reset in step with the countdown subscription: startCountdown starts it,
     * cancelCountdown pauses it and resetTimeoutUi resets it.
     */
    private val timeoutProgressBar: TimeOutProgressBarView? by lazy { selectionLayoutView?.findViewById(R.id.answer_timeout_progress_bar) }
    private val timeOutSecondTv: TextView? by lazy { selectionLayoutView?.findViewById(R.id.time_out_second_tv) }

    private val questionContentView: TextView? by lazy {
        selectionLayoutView?.findViewById(
            R.id.question_content_stv
        )
    }
    /**
     * Slot 0; bindExam puts a random one of the first two answers here, so slot 0 does not mean
     * the first entry of answerVos.
     */
    private val selection1View: SelectionStrokeTextView2? by lazy {
        selectionLayoutView?.findViewById(
            R.id.selection_1_stv
        )
    }
    private val selection2View: SelectionStrokeTextView2? by lazy {
        selectionLayoutView?.findViewById(
            R.id.selection_2_stv
        )
    }

    /**
     * The finger and light images for both slots are shown only by startFingerAnimation and hidden
     * again by stopFingerAnimation.
     */
    private val selection1FingerLightView: ImageView? by lazy {
        selectionLayoutView?.findViewById(
            R.id.selection_1_finger_light_iv
        )
    }
    private val selection1FingerView: ImageView? by lazy {
        selectionLayoutView?.findViewById(
            R.id.selection_1_finger_iv
        )
    }
    private val selection2FingerLightView: ImageView? by lazy {
        selectionLayoutView?.findViewById(
            R.id.selection_2_finger_light_iv
        )
    }
    private val selection2FingerView: ImageView? by lazy {
        selectionLayoutView?.findViewById(
            R.id.selection_2_finger_iv
        )
    }

    // 题目布局平移动画
    private var slideOutAnimation: Animation? = null

    // 放大后缩小 数字的
    private var scaleUpAnimation: Animation? = null
    /**
     * Built lazily inside the grow animation's end callback, the first time a pulse finishes
     * growing.
     */
    private var scaleDownAnimation: Animation? = null

    /**
     * Only one countdown subscription is live at a time: startCountdown disposes the old one
     * before subscribing, and cancelCountdown disposes it.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Built once and reused, so its emission count is the answerTimeoutSec read on the first
     * startCountdown call.
     */
    private var countdownObservable: Observable<Long>? = null

    // 根据下标摇手指
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null

    private var selectionLayoutView: View? = null
    /**
     * Written by the delayed check in onPause, then read and cleared in onResume.
     */
    private var topActivityOutside = false

    /**
     * True from onVideoInit until the first full-screen entry takes it with compareAndSet, so only
     * that entry goes through the ready-or-queue path.
     */
    private val pendingShow = AtomicBoolean(false)   // 有积压的 showVideo？
    private val lock2        = Any()                       // 保证原子操作
    /**
     * False while onVideoInit rebuilds the exam under lock2 and true once it is bound;
     * setFullScreen reads it under the same lock.
     */
    private val videoReady = AtomicBoolean(false)
    /**
     * Plays deferred by setFullScreen while the video was not ready; onVideoInit runs them and
     * clears the list.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()   // 有积压的 showVideo？

    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : super(
        context,
        webView,
        videoInitBean
    )

    /**
     * The layout must be inflated before bindExam runs, because bindExam writes to the lazily
     * found views. The sound is loaded here so that playScalePulse can play it later.
     */
    init {
        inflateSelectionLayout()
        this.timerEnabled = false
        this.autoCover = false
        currentExam?.let {
            // 设置当前题
            bindExam(it)
        }
        SoundPoolManager.getInstance().loadSound()
    }

    /**
     * Slides the question container in from one full width to the right (fromX 1 relative to
     * itself, down to 0) over 500 ms. The start callback resets the timer display and the end
     * callback starts the countdown, so a new question's time only runs once it is in place. The
     * animation is built once and reused.
     */
    private fun playSlideOutAnimation() {
        if ((slideOutAnimation == null)) {
            slideOutAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
            ).apply {
                duration = 500
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // 动画开始的回调
                        resetTimeoutUi()
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // 动画结束的回调,开始倒计时
                        startCountdown()

                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                        // 动画重复的回调（如果有重复动画）
                    }
                })
            }
        }
        questionContainer?.startAnimation(slideOutAnimation)
    }

    /**
     * Grows the question number block to 125% around its centre over 300 ms, plays the sound when
     * the growth ends, then shrinks it back over 300 ms. The pulse takes about 600 ms, which fits
     * inside each one-second tick.
     */
    private fun playScalePulse() {
        questionNumLayout ?: return

        // 初始化动画（只做一次）
        if (scaleUpAnimation == null) {
            scaleUpAnimation = ScaleAnimation(
                1f, 1.25f,
                1f, 1.25f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 300
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        SoundPoolManager.getInstance().playSound()
                        if (scaleDownAnimation == null) {
                            scaleDownAnimation = ScaleAnimation(
                                1.25f, 1f,
                                1.25f, 1f,
                                ScaleAnimation.RELATIVE_TO_SELF,
                                0.5f,
                                ScaleAnimation.RELATIVE_TO_SELF,
                                0.5f
                            ).apply {
                                duration = 300
                            }
                        }
                        // 播放缩小
                        questionNumLayout?.startAnimation(scaleDownAnimation)
                    }

                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        // 播放放大
        questionNumLayout?.startAnimation(scaleUpAnimation)
    }

    /**
     * Starts the bar with the configured seconds, then subscribes to a ticker that emits
     * 1..duration on the main thread, first after one second and then every second. Example with
     * 10 seconds: the ticks show 9, 8, ... 0, the values 3, 2 and 1 also pulse the number, and the
     * tick with seconds equal to 10 submits a timeout.
     */
    private fun startCountdown() {
        timeoutProgressBar?.startProgress(AnswerConfigManager.getInstance().answerTimeoutSec.toInt(), 0)

        val duration = AnswerConfigManager.getInstance().answerTimeoutSec

        if (countdownObservable == null) {
            countdownObservable = Observable.intervalRange(
                1,                                // 起始值
                duration,                                // 发射多少次
                1,                                // 起始延迟(s)
                1,                                // 每次间隔(s)
                TimeUnit.SECONDS
            )
                .subscribeOn(Schedulers.io())     // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread()) // 回调在主线程
        }
        // 取消旧订阅
        countdownDisposable?.dispose()

        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + duration

        // The text shows duration minus the tick, so the first shown value is already one below
        // the full time that resetTimeoutUi and bindExam put there.
        val countdownObservable = countdownObservable!!.subscribe { seconds ->
            // seconds 从 1 到 duration
            val remaining = duration - seconds
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + remaining
            timeOutSecondTv?.text = remaining.toString()
            //当倒计时完毕的时候
            if (seconds >= duration) {
                // Passing maxCount as the slot sends submitAnswer into its timeout branch, with no
                // answer text.
                submitAnswer(maxCount, "")
            } else if (remaining in 1..3) {
                // 最后三秒
                playScalePulse()
            }
        }
        countdownDisposable = countdownObservable
    }

    /**
     * Called when the slide starts, so the previous question's remaining time is not shown while
     * the new one slides in.
     */
    private fun resetTimeoutUi() {
        timeOutSecondTv?.text = AnswerConfigManager.getInstance().answerTimeoutSec.toString()
        timeoutProgressBar?.reset()
    }

    /**
     * min is the option slot (0 or 1), or maxCount for a timeout, and result is the chosen text.
     * Once started is true, later calls return at once, so a tap and an expiring tick cannot both
     * be scored.
     */
    private fun submitAnswer(min: Int, result: String) {
        if (started) {
            // 回答过了
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        // The countdown is cancelled before the checks below, so the timer stays stopped even when
        // they return early because there is no exam, no answer list or controls are disabled.
        cancelCountdown()
        var correctResult = ""

        // Index of the chosen text in answerVos, not the slot. It stays 0 when no name matches,
        // and the last match wins if names repeat; likewise the last correct entry sets
        // correctResult.
        var index = 0

        val exam = currentExam
        if (exam == null) return
        val answerVosList = exam.answerVos
        answerVosList.let {
            if (answerVosList.isNullOrEmpty()) return
            answerVosList.forEachIndexed { i, item ->
                if (item.answerName == result) {
                    index = i
                }
                if (item.correct) {
                    correctResult = item.answerName
                }
            }
        }
        // Correctness is decided by comparing text, not by the slot that was tapped.
        val isAnswerCorrect = correctResult == result


        // 如果是倒计时 这里要尝试一下
        if (!controlsEnabled) {
            // With controls disabled, the state is pushed with a false flag and started stays
            // unset, so the question can still be answered later.
            ExamGroupWebBridge.pushExamState(webView, exam, index, false, redPocketMode, autoNext)
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        // Set only after the controlsEnabled check, which is what locks out any later submission.
        started = true

        // Timeout branch: plays a fifth-pool key with code 7, marks both slots false and returns
        // without pushing exam state or setting pending.
        if (min == maxCount) {
            //用户超时未作答
            playVideo(TokenPool.getInstance().pickFifthPoolKey(), 7)
            // 设置答案正误
            selection1View?.showResult(false)
            selection2View?.showResult(false)
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            return
        } else {
            // 设置答案正误
            if (min == 0) {
                selection1View?.showResult(true)
                selection2View?.showResult(false)
            } else {
                selection1View?.showResult(false)
                selection2View?.showResult(true)
            }

            //根据回答对错选择播放 随机的正确答案 或 错误答案
            if (isAnswerCorrect) {
                playVideo(TokenPool.getInstance().pickFirstGroupKey(), 3)

            } else {
                playVideo(TokenPool.getInstance().pickSecondGroupKey(), 4)
            }
        }
        // Only answered questions reach this line; it reports the chosen index with a true flag,
        // then sets the inherited pending flag.
        ExamGroupWebBridge.pushExamState(webView, currentExam, index, true, redPocketMode, autoNext)

        pending.set(true)
    }

    /**
     * Slot 0 targets the first slot's finger and light views and any other index targets the
     * second slot's. The animator sets are inflated once and given a new target on each call.
     * Setting autoNext here is what lets stopFingerAnimation act later.
     */
    private fun startFingerAnimation(index: Int) {
        this.autoNext = true

        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet =
                AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }

        if (lightAnimatorSet == null) {
            lightAnimatorSet =
                AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }

        if (index == 0) {
            selection1FingerLightView?.setVisibility(View.VISIBLE)
            selection1FingerView?.setVisibility(View.VISIBLE)
            lightAnimatorSet?.setTarget(selection1FingerLightView)
            fingerAnimatorSet?.setTarget(selection1FingerView)

        } else {
            selection2FingerLightView?.setVisibility(View.VISIBLE)
            selection2FingerView?.setVisibility(View.VISIBLE)
            lightAnimatorSet?.setTarget(selection2FingerLightView)
            fingerAnimatorSet?.setTarget(selection2FingerView)

        }
        lightAnimatorSet?.start()
        fingerAnimatorSet?.start()

    }

    /**
     * Pauses the bar without resetting it, so it keeps its position; resetTimeoutUi clears it when
     * the next slide starts.
     */
    private fun cancelCountdown() {
        // 暂停倒计时
        countdownDisposable?.dispose()
        timeoutProgressBar?.pause()
    }


    /**
     * Does nothing unless autoNext is set. The finger views are hidden only if one of the animator
     * sets has started, and the cover timer is cancelled either way.
     */
    private fun stopFingerAnimation() {
        if (autoNext) {
            this.autoNext = false
            cancelCoverTimer()
            if (fingerAnimatorSet?.isStarted == true || lightAnimatorSet?.isStarted == true) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                fingerAnimatorSet!!.cancel()
                lightAnimatorSet!!.cancel()
                selection1FingerLightView?.setVisibility(View.GONE)
                selection1FingerView?.setVisibility(View.GONE)
                selection2FingerLightView?.setVisibility(View.GONE)
                selection2FingerView?.setVisibility(View.GONE)
            }
        }
    }


    /**
     * The layout is inflated without attaching it, then added with -1 (MATCH_PARENT) for both
     * sizes. Setting the click listeners here is the first read of the lazy option views.
     */
    private fun inflateSelectionLayout() {
        val inflate1 = LayoutInflater.from(context)
            .inflate(
                R.layout.gz_answer_challenge_selection_layout,
                this,
                false
            )
        selectionLayoutView = inflate1
        addView(inflate1, FrameLayout.LayoutParams(-1, -1))

        // 设置布局点击事件监听
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)

    }

    /**
     * Here the flag turns the finger hint on (true) or off (false). Calls are ignored while
     * controls are disabled, after an answer has been given, or while a finger animation is
     * running.
     */
    override fun setMuted(pauseOrResume: Boolean) {
        if (!controlsEnabled || started) {
            // 已经回答了 不能点击
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
            // 手指动画已经开始了
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        if (pauseOrResume) {
            //播放
            //获取 正确答案
            val currentExam = this.currentExam
            if (currentExam == null) return
            val answers = currentExam.answerVos
            answers?.let {
                if (answers.isNullOrEmpty()) return
                // 当前答案
                val option: String = selection1View?.getAnswerText() ?: ""
                // fingerIndex is the slot that holds the first correct answer: 0 when that
                // answer's name matches the text in slot 0, otherwise 1. Example: slot 0 shows B
                // and the answers are [A wrong, B correct], so the finger goes to slot 0. With no
                // correct answer it stays 0.
                var fingerIndex = 0
                for (i in answers.indices) {
                    val name = answers.get(i).answerName
                    val correct = answers.get(i).correct
                    if (correct) {
                        fingerIndex = if (option == name) 0 else 1
                        break
                    }
                }
                startFingerAnimation(fingerIndex)
            }
        } else {
            //取消自动播放
            stopFingerAnimation()
        }
    }


    /**
     * pendingShow is set and videoReady cleared before the lock is taken, so a full-screen entry
     * that arrives at the same time queues its play instead of starting an exam that is not bound
     * yet. Binding, draining the queue, reset and marking ready then all happen under lock2.
     */
    override fun onVideoInit(videoInitBean: VideoInitBean?) {
        super.onVideoInit(videoInitBean)
        videoInitBean?.let {
            pendingShow.set(true)
            videoReady.set(false)
            synchronized(lock2) {
            // 视频初始化
            initExamGroup(videoInitBean, false)
                // 根据当前题 设置用户的缓存房间新
                AnswerConfigManager.getInstance().bindVideoInit(videoInitBean)
                currentExam?.let {
                    // 设置当前题
                    bindExam(it)
                }
                // 处理积压
                pendingActions.forEach { it() }
                // Nothing can be added between the run and this clear, because setFullScreen adds
                // to the queue only while holding lock2.
                pendingActions.clear()

                reset()
                // 标记已就绪
                videoReady.set(true)
            }

        }


    }

    /**
     * After a video ends, the current exam is bound again, so the options are reshuffled, and the
     * timer restarts. There is no slide animation here, unlike in advanceExam.
     */
    override fun onVideoComplete() {
        super.onVideoComplete()
        reset()
        currentExam?.let {
            bindExam(it)
            playCurrent()
            // 开始计时
            startCountdown()
        }

    }


    /**
     * Entering full screen plays and starts the countdown; leaving it pauses playback and cancels
     * the countdown. On the first entry after init, the play runs now if the video is ready and is
     * queued otherwise.
     */
    override fun setFullScreen(fullScreen: Boolean) {
        super.setFullScreen(fullScreen)
        if (fullScreen) {
            if (pendingShow.compareAndSet(true, false)) {
                synchronized(lock2) {
                    if (videoReady.get()) {
                        // 已经就绪 直接播
                        playCurrent()
                        startCountdown()
                    } else {
                        // 未就绪 积压动作
                        pendingActions.add {
                            playCurrent()
                            startCountdown()
                        }
                    }
                }
            } else {
                // 后续正常播
                playCurrent()
                startCountdown()
            }
        } else {
            pauseAll()
            cancelCountdown()
        }
    }

    /**
     * The countdown is not started here; the end of the slide animation starts it.
     */
    override fun advanceExam() {
        super.advanceExam()
        playSlideOutAnimation()
    }

    /**
     * Resets the timer text, question text, ad flag and both option views before filling them.
     * With fewer than two answers the options stay reset, and only the first two answers are ever
     * used. Example: when firstIndex is 1, slot 0 gets answers[1] and slot 1 gets answers[0].
     */
    override fun bindExam(exam: ExamGroupDto.Exam) {

        timeOutSecondTv?.text = AnswerConfigManager.getInstance().answerTimeoutSec.toString()
        questionContentView?.text = exam.question ?: ""


        // 题购加 广告提示
        redPocketMode = AnswerConfigManager.getInstance().shouldShowAnswerAd()

        // 清除选择按钮的上一轮状态
        SelectionStrokeTextView2.randomizeBase()
        selection1View?.resetViews()
        selection2View?.resetViews()

        // 获取 答案列表
        val answerList = exam.answerVos
        if (answerList.isNullOrEmpty() || answerList.size < 2) return
        val firstIndex = (0 until 2).random()// 随机决定哪个答案放在第一个选项
        // 设置 选项的文字和中奖状态
        answerList[firstIndex].let {
            selection1View?.setAnswer(it.answerName, it.correct)
        }
        answerList[if (firstIndex == 0) 1 else 0].let {
            selection2View?.setAnswer(it.answerName, it.correct)
        }
    }




    /**
     * The slot index and the text on display are passed on; clicks on any other view id are
     * ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            it.id.let {
                if (it == R.id.selection_1_stv) {
                    val selectionText: String = selection1View?.getAnswerText() ?: ""
                    submitAnswer(0, selectionText)

                } else if (it == R.id.selection_2_stv) {
                    val selectionText: String = selection2View?.getAnswerText() ?: ""
                    submitAnswer(1, selectionText)
                }
            }
        }
    }

    /**
     * 500 ms after pausing, checks the top activity's class name against a prefix; if it does not
     * match, topActivityOutside is set. A null canonical name is treated as empty.
     */
    override fun onPause() {
        super.onPause()
        ThreadUtils.runOnUiThreadDelayed({
            // 最后 在前台的 Activity
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            topActivity?.let {
                val canonicalName = it.javaClass.canonicalName ?: ""
                if (!canonicalName.startsWith(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))) {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + it.javaClass.canonicalName
                    topActivityOutside = true
                } else {
                    topActivityOutside = false
                }
            }

        }, 500)


    }

    /**
     * Autoplay resumes only when the flag is false, and the flag is cleared on every resume. If
     * the resume comes within 500 ms of the pause, the delayed check has not run yet and the flag
     * still holds its old value.
     */
    override fun onResume() {
        super.onResume()
        if (!topActivityOutside) {
            // 不是打开其它界面 开始播放
            autoResume()
        }
        topActivityOutside = false
    }

}
