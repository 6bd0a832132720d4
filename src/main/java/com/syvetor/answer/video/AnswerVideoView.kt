/*
 * Shows a two-option quiz over a web view with a WebView bridge. It inflates a selection layout,
 * fills it from the current exam and handles taps. Answering marks the tapped option, plays one of
 * two videos depending on correctness, pushes the result to the WebView through ExamGroupWebBridge
 * and sets the shared pending flag. Full-screen changes read that flag to either advance to the
 * next exam or resume playback. A finger-and-light hint animation can point at the correct option,
 * and it is tied to the autoNext flag and the cover timer.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto.Exam
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AnswerConfigManager
import unnamed.ExamGroupWebBridge
import unnamed.TokenPool

/**
 * Registers itself as the click listener for both option views, so all option taps go through
 * onClick.
 */
class AnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {

    /**
     * Fallback icon for the red-pocket badge, loaded once and reused whenever the remote ad icon
     * fails to load.
     */
    private var redPocketDrawable: Drawable? = null
    private var slideAnimation: Animation? = null
    private var fingerAnimator: AnimatorSet? = null
    /**
     * Root of the inflated selection layout. Every lazy view below looks itself up from here, so
     * none of them may be read before inflateSelectionLayout assigns it; a lazy read while this is
     * null would cache null for good.
     */
    private var mSelectionLayoutView: View? = null
    private var lightAnimator: AnimatorSet? = null

    private val questionContainer: View? by lazy {
        mSelectionLayoutView?.findViewById(R.id.question_container)
    }

    private val questionNumView: CustomStrokeTextView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.question_num_stv)
    }

    private val questionContentView: CustomStrokeTextView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.question_content_stv)
    }

    private val selection1View: SelectionStrokeTextView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.selection_1_stv)
    }

    private val selection2View: SelectionStrokeTextView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.selection_2_stv)
    }

    private val selection1RedPocketIv: ImageView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.selection_1_red_pocket_iv)
    }

    private val selection2RedPocketIv: ImageView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.selection_2_red_pocket_iv)
    }

    private val selection1FingerLightIv: ImageView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.selection_1_finger_light_iv)
    }

    private val selection1FingerIv: ImageView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.selection_1_finger_iv)
    }

    private val selection2FingerLightIv: ImageView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.selection_2_finger_light_iv)
    }

    private val selection2FingerIv: ImageView? by lazy {
        mSelectionLayoutView?.findViewById(R.id.selection_2_finger_iv)
    }

    /**
     * Inflation must come first so the lazy view lookups find their views before bindExam touches
     * them.
     */
    init {
        inflateSelectionLayout()
        timerEnabled = true
        currentExam?.let(::bindExam)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Maps each option to its position (0 or 1) and its shown text. A missing view yields
        // empty text, which matches no answer name.
        when (v?.id) {
            R.id.selection_1_stv -> handleAnswerClick(0, selection1View?.text?.toString() ?: "")
            R.id.selection_2_stv -> handleAnswerClick(1, selection2View?.text?.toString() ?: "")
        }
        // Runs for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onPause() {
        super.onPause()
        pauseAll()
    }

    override fun onResume() {
        super.onResume()
        autoResume()
    }

    // 全屏时：已答题则在数据就绪后切换到下一题，否则继续播放；退出全屏时暂停
    override fun setFullScreen(fullScreen: Boolean) {
        super.setFullScreen(fullScreen)
        if (fullScreen) {
            // pending is set by handleAnswerClick once an answer is given. dataReady is checked
            // under lock so advancing only happens when the next exam's data is available;
            // otherwise nothing happens here.
            if (pending.get()) {
                synchronized(lock) {
                    if (dataReady.get()) {
                        advanceExam()
                    }
                }
            } else {
                playCurrent()
            }
        } else {
            pauseAll()
        }
    }

    // 开启或停止正确答案的手指提示动画
    override fun setMuted(isMuted: Boolean) {
        // Hints are only shown while controls are enabled, before an answer and when no hint
        // animation is already running.
        if (!controlsEnabled || started || fingerAnimator?.isRunning == true || lightAnimator?.isRunning == true) {
            // 不可操作、已答题或提示动画进行中时不处理
        } else {
            if (isMuted) {
                val currentQuestion = currentExam ?: return
                val answerList = currentQuestion.answerVos
                if (answerList.isNullOrEmpty()) {
                    return
                }
                val selection1 = selection1View?.text?.toString() ?: ""
                // Uses the first answer flagged correct. The hint goes to option 2 when that
                // answer's name differs from option 1's text. With no correct answer the flag
                // stays false and the hint points at option 1.
                var correctAtSelection2 = false
                for (answerOptsBean in answerList) {
                    if (answerOptsBean.correct) {
                        correctAtSelection2 = selection1 != answerOptsBean.answerName
                        break
                    }
                }
                startHintAnimation(correctAtSelection2)
            } else {
                stopHintAnimation()
            }
        }
    }

    override fun advanceExam() {
        super.advanceExam()
        startSlideAnimation()
    }

    /*
    * Start the slide-in animation for the question container.
    * */
    private fun startSlideAnimation() {
        // Created once and reused for every advance: it moves the container from one full width to
        // the right back to its own position over 500 ms.
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
            )
            slideAnimation?.duration = 500L
        }
        questionContainer?.startAnimation(slideAnimation)
    }

    /*
    * bind exam data
    * */
    override fun bindExam(exam: Exam) {
        // bind question data
        questionNumView?.text = AnswerConfigManager.getInstance().getNextExamIndex().toString()
        questionContentView?.text = exam.question ?: ""
        var correctAtSelection2 = false
        // bind selection data
        val answerList = exam.answerVos
        // Only the first two answers are shown, and an exam with fewer than two leaves the option
        // texts unchanged. Example: randomPosition = 1 puts answerList[1] in option 1 and
        // answerList[0] in option 2. If answerList[1] is not correct, correctAtSelection2 becomes
        // true.
        if (answerList != null && answerList.size >= 2) {
            // random order
            val randomPosition = (0 until 2).random()
            // bind selection1
            selection1View?.text = answerList[randomPosition].answerName
            // bind selection2
            selection2View?.text = answerList[if (randomPosition == 0) 1 else 0].answerName
            correctAtSelection2 = !answerList[randomPosition].correct
        }
        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()
        // set red pocket entry
        if (AnswerConfigManager.getInstance().shouldShowAdVideo()) {
            // The badge is placed on the option holding the correct answer, and the other option's
            // badge is hidden.
            redPocketMode = true
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }
            if (correctAtSelection2) {
                selection1RedPocketIv?.visibility = View.GONE
                selection2RedPocketIv?.let {
                    it.visibility = View.VISIBLE
                    // The ad icon is loaded only while the ImageView has no drawable, so later
                    // exams reuse the first loaded image.
                    if (it.drawable == null) {
                        Glide.with(it.context)
                            .load(AnswerConfigManager.getInstance().getAdIconUrl())
                            .override(it.width, it.height)
                            .error(redPocketDrawable)
                            .into(it)
                    }
                }
            } else {
                selection2RedPocketIv?.visibility = View.GONE
                selection1RedPocketIv?.let {
                    it.visibility = View.VISIBLE
                    if (it.drawable == null) {
                        Glide.with(it.context)
                            .load(AnswerConfigManager.getInstance().getAdIconUrl())
                            .override(it.width, it.height)
                            .error(redPocketDrawable)
                            .into(it)
                    }
                }
            }
        } else {
            redPocketMode = false
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }
    }

    /**
     * index is the tapped option's position (0 or 1). selectionTxt is its shown text, which is
     * matched against answer names.
     */
    private fun handleAnswerClick(index: Int, selectionTxt: String) {
        // started blocks a second answer to the same exam until it is cleared elsewhere, or below
        // when controls are disabled.
        if (started) {
            return
        }
        val currentQuestion = currentExam ?: return
        val answerList = currentQuestion.answerVos
        if (!answerList.isNullOrEmpty()) {
            started = true
            // correctAnswerIndex ends up as the last answerVos position whose name equals the
            // tapped text, or 0 if none matches. correctAnswer holds the name of the last answer
            // flagged correct.
            var correctAnswerIndex = 0
            var correctAnswer = ""
            answerList.forEachIndexed { i, answerOptsBean ->
                if (answerOptsBean.answerName == selectionTxt) {
                    correctAnswerIndex = i
                }
                if (answerOptsBean.correct) {
                    correctAnswer = answerOptsBean.answerName
                }
            }
            // With controls disabled, the tap is reported with false and started is reset, so no
            // video plays and the exam stays answerable.
            if (!controlsEnabled) {
                ExamGroupWebBridge.pushExamState(webView, currentQuestion, correctAnswerIndex, false, redPocketMode, autoNext)
                started = false
                return
            }
            val isCorrect = correctAnswer == selectionTxt
            when (index) {
                0 -> selection1View?.onAnswerClick(isCorrect)
                else -> selection2View?.onAnswerClick(isCorrect)
            }
            if (isCorrect) {
                // The first-group key with 3 is used for a correct answer and the second-group key
                // with 4 for a wrong one.
                playVideo(TokenPool.getInstance().pickFirstGroupKey(), 3)
            } else {
                playVideo(TokenPool.getInstance().pickSecondGroupKey(), 4)
            }
            ExamGroupWebBridge.pushExamState(webView, currentExam, correctAnswerIndex, true, redPocketMode, autoNext)
            // 答题结束后，设置为挂起状态
            pending.set(true)
            cancelHideTimer()
            stopHintAnimation()
        }
    }

    private fun inflateSelectionLayout() {
        // Inflated without attaching so it can be added below with explicit MATCH_PARENT
        // parameters.
        val view: View = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        mSelectionLayoutView = view
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun startHintAnimation(correctAtSelection2: Boolean) {
        // Setting autoNext is what lets stopHintAnimation later cancel the animators and the cover
        // timer.
        autoNext = true
        if (fingerAnimator == null) {
            // Both animator sets are loaded once, and each start only changes their target to
            // option 1's or option 2's images.
            fingerAnimator = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimator == null) {
            lightAnimator = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (!correctAtSelection2) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimator?.setTarget(selection1FingerLightIv)
            fingerAnimator?.setTarget(selection1FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimator?.setTarget(selection2FingerLightIv)
            fingerAnimator?.setTarget(selection2FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        }
    }

    private fun stopHintAnimation() {
        // Does nothing unless a hint was started, which makes repeated calls from
        // handleAnswerClick and setMuted harmless.
        if (autoNext) {
            autoNext = false
            cancelCoverTimer()
            // All four hint images are hidden regardless of which option was targeted.
            if (fingerAnimator?.isStarted == true || lightAnimator?.isStarted == true) {
                fingerAnimator!!.cancel()
                lightAnimator!!.cancel()
                selection1FingerLightIv?.visibility = View.GONE
                selection1FingerIv?.visibility = View.GONE
                selection2FingerLightIv?.visibility = View.GONE
                selection2FingerIv?.visibility = View.GONE
            }
        }
    }
}
