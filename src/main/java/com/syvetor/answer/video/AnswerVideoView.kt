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

class AnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {

    private var redPocketDrawable: Drawable? = null
    private var slideAnimation: Animation? = null
    private var fingerAnimator: AnimatorSet? = null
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

    init {
        inflateSelectionLayout()
        setTimerEnabled(true)
        getCurrentExam()?.let(::bindExam)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selection_1_stv -> handleAnswerClick(0, getSelection1View()?.text?.toString() ?: "")
            R.id.selection_2_stv -> handleAnswerClick(1, getSelection2View()?.text?.toString() ?: "")
        }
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
            if (mPending.get()) {
                synchronized(lock) {
                    if (mDataReady.get()) {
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
        if (!isControlsEnabled() || isStarted() || fingerAnimator?.isRunning == true || lightAnimator?.isRunning == true) {
            // 不可操作、已答题或提示动画进行中时不处理
        } else {
            if (isMuted) {
                val currentQuestion = getCurrentExam() ?: return
                val answerList = currentQuestion.answerVos
                if (answerList.isNullOrEmpty()) {
                    return
                }
                val selection1 = getSelection1View()?.text?.toString() ?: ""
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
        getQuestionContainer()?.startAnimation(slideAnimation)
    }

    /*
    * bind exam data
    * */
    override fun bindExam(exam: Exam) {
        // bind question data
        getQuestionNumView()?.text = AnswerConfigManager.instance.getNextExamIndex().toString()
        getQuestionContentView()?.text = exam.question ?: ""
        var correctAtSelection2 = false
        // bind selection data
        val answerList = exam.answerVos
        if (answerList != null && answerList.size >= 2) {
            // random order
            val randomPosition = (0 until 2).random()
            // bind selection1
            getSelection1View()?.text = answerList[randomPosition].answerName
            // bind selection2
            getSelection2View()?.text = answerList[if (randomPosition == 0) 1 else 0].answerName
            correctAtSelection2 = !answerList[randomPosition].correct
        }
        getSelection1View()?.resetAnswerState()
        getSelection2View()?.resetAnswerState()
        // set red pocket entry
        if (AnswerConfigManager.instance.shouldShowAdVideo()) {
            setRedPocketMode(true)
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }
            if (correctAtSelection2) {
                getSelection1RedPocketIv()?.visibility = View.GONE
                getSelection2RedPocketIv()?.let {
                    it.visibility = View.VISIBLE
                    if (it.drawable == null) {
                        Glide.with(it.context)
                            .load(AnswerConfigManager.instance.getAdIconUrl())
                            .override(it.width, it.height)
                            .error(redPocketDrawable)
                            .into(it)
                    }
                }
            } else {
                getSelection2RedPocketIv()?.visibility = View.GONE
                getSelection1RedPocketIv()?.let {
                    it.visibility = View.VISIBLE
                    if (it.drawable == null) {
                        Glide.with(it.context)
                            .load(AnswerConfigManager.instance.getAdIconUrl())
                            .override(it.width, it.height)
                            .error(redPocketDrawable)
                            .into(it)
                    }
                }
            }
        } else {
            setRedPocketMode(false)
            getSelection1RedPocketIv()?.visibility = View.GONE
            getSelection2RedPocketIv()?.visibility = View.GONE
        }
    }

    private fun handleAnswerClick(index: Int, selectionTxt: String) {
        if (isStarted()) {
            return
        }
        val currentQuestion = getCurrentExam() ?: return
        val answerList = currentQuestion.answerVos
        if (!answerList.isNullOrEmpty()) {
            setStarted(true)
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
            if (!isControlsEnabled()) {
                ExamGroupWebBridge.instance.pushExamState(webView, currentQuestion, correctAnswerIndex, false, isMuted(), autoNext)
                setStarted(false)
                return
            }
            val isCorrect = correctAnswer == selectionTxt
            when (index) {
                0 -> getSelection1View()?.onAnswerClick(isCorrect)
                else -> getSelection2View()?.onAnswerClick(isCorrect)
            }
            if (isCorrect) {
                play(TokenPool.instance.pickFirstGroupKey(), 3)
            } else {
                play(TokenPool.instance.pickSecondGroupKey(), 4)
            }
            ExamGroupWebBridge.instance.pushExamState(webView, getCurrentExam(), correctAnswerIndex, true, isMuted(), autoNext)
            // 答题结束后，设置为挂起状态
            mPending.set(true)
            cancelHideTimer()
            stopHintAnimation()
        }
    }

    private fun inflateSelectionLayout() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        mSelectionLayoutView = view
        getSelection1View()?.setOnClickListener(this)
        getSelection2View()?.setOnClickListener(this)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun getQuestionContainer() = questionContainer

    private fun getQuestionNumView() = questionNumView

    private fun getQuestionContentView() = questionContentView

    private fun getSelection1View() = selection1View

    private fun getSelection2View() = selection2View

    private fun getSelection1RedPocketIv() = selection1RedPocketIv

    private fun getSelection2RedPocketIv() = selection2RedPocketIv

    private fun getSelection1FingerLightIv() = selection1FingerLightIv

    private fun getSelection1FingerIv() = selection1FingerIv

    private fun getSelection2FingerLightIv() = selection2FingerLightIv

    private fun getSelection2FingerIv() = selection2FingerIv

    private fun startHintAnimation(correctAtSelection2: Boolean) {
        autoNext = true
        if (fingerAnimator == null) {
            fingerAnimator = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimator == null) {
            lightAnimator = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (!correctAtSelection2) {
            getSelection1FingerLightIv()?.visibility = View.VISIBLE
            getSelection1FingerIv()?.visibility = View.VISIBLE
            lightAnimator?.setTarget(getSelection1FingerLightIv())
            fingerAnimator?.setTarget(getSelection1FingerIv())
            lightAnimator?.start()
            fingerAnimator?.start()
        } else {
            getSelection2FingerLightIv()?.visibility = View.VISIBLE
            getSelection2FingerIv()?.visibility = View.VISIBLE
            lightAnimator?.setTarget(getSelection2FingerLightIv())
            fingerAnimator?.setTarget(getSelection2FingerIv())
            lightAnimator?.start()
            fingerAnimator?.start()
        }
    }

    private fun stopHintAnimation() {
        if (autoNext) {
            autoNext = false
            cancelCoverTimer()
            if (fingerAnimator?.isStarted == true || lightAnimator?.isStarted == true) {
                fingerAnimator!!.cancel()
                lightAnimator!!.cancel()
                getSelection1FingerLightIv()?.visibility = View.GONE
                getSelection1FingerIv()?.visibility = View.GONE
                getSelection2FingerLightIv()?.visibility = View.GONE
                getSelection2FingerIv()?.visibility = View.GONE
            }
        }
    }
}
