/*
 * Renders one quiz answer option which, once revealed, shows a correct or wrong style, a
 * percentage label and an animated progress bar. The host sets the text and correctness with
 * setAnswer, then calls showResult, and resetViews returns the option to its plain look. The
 * percentage is not taken from any argument: it comes from a base value held in the companion
 * object, which every instance shares, counted in tenths of a percent out of MAX_PROGRESS. The
 * child views exist only after onFinishInflate, so until then every update is skipped by the
 * null-safe calls.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.syvetor.answer.R

import unnamed.StringDecryptor

class SelectionStrokeTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The companion's state is static, so every instance reads the same base value, and correct
     * options in different views show the same percentage until randomizeBase runs. All values are
     * tenths of a percent on a 0..1000 scale.
     */
    companion object ProgressSource {
        private val label = StringDecryptor.decode(
            byteArrayOf(),
            byteArrayOf(),
        )
        const val MAX_PROGRESS = 1000
        /**
         * Zero means no base has been chosen yet; pickBaseValue fills it in lazily.
         */
        private var baseValue = 0
        /**
         * Holds the last result of wrongValue.
         */
        private var remainingProgress = 0

        private fun randomDelay(): Int {
            return (800..900).random()
        }

        /**
         * Returns the complement of the base: base 853 gives 1000 - 853 = 147, shown as "14.7%".
         * It calls pickBaseValue first, so the base is fixed before the subtraction. With a base
         * in 800..900 the result is 100..200, and the clamp holds any larger base at 0.
         */
        private fun wrongValue(): Int {
            remainingProgress = MAX_PROGRESS - pickBaseValue()
            if (remainingProgress <= 0) {
                remainingProgress = 0
            }
            val message = label + StringDecryptor.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + remainingProgress
            return remainingProgress
        }

        /**
         * Chọn lại giá trị nền ngẫu nhiên trong khoảng 800..900
         */
        fun randomizeBase() {
            // The new base is used by every instance at its next showResult call. Views already
            // showing a result are not redrawn.
            baseValue = randomDelay()
            if (baseValue <= 0) {
                baseValue = 0
            }
        }

        /**
         * A base is picked only on the first call, and later calls return the same number. This
         * keeps the several calls inside showResult in agreement, so the label "85.3%" and the bar
         * target of 853 match.
         */
        private fun pickBaseValue(): Int {
            if (baseValue == 0) {
                baseValue = randomDelay()
                if (baseValue <= 0) {
                    baseValue = 0
                }
            }
            val message = label + StringDecryptor.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + baseValue
            return baseValue
        }
    }

    private var progressBar: ProgressBar? = null
    private var answerText: TextView? = null
    private var correctIcon: ImageView? = null
    private var wrongIcon: ImageView? = null
    private var percentText: TextView? = null
    private var rootView: View? = null
    private var isCorrect = false
    private var answered = false

    private val normalTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    private val highlightColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    private val percentTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    private val correctPercentColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    private val wrongPercentColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))

    private val correctBackground: Drawable? = AppCompatResources.getDrawable(
        context,
        R.drawable.gz_answer_selection_correct_bg2
    )
    private val wrongBackground: Drawable? = AppCompatResources.getDrawable(
        context,
        R.drawable.gz_answer_selection_wrong_bg2
    )
    private val normalBackground: Drawable? = AppCompatResources.getDrawable(
        context,
        R.drawable.gz_answer_selection_bg2
    )

    private val correctProgressDrawable: Drawable? = AppCompatResources.getDrawable(
        context,
        R.drawable.gz_answer_select_progress_correct_bg
    )
    private val wrongProgressDrawable: Drawable? = AppCompatResources.getDrawable(
        context,
        R.drawable.gz_answer_select_progress_wrong_bg
    )

    /**
     * One animator is created once and reused for every progress animation of this view.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * The current update listener is kept so the next animateProgress call can remove it.
     */
    private var progressListener: ValueAnimator.AnimatorUpdateListener? = null
    private var scaleInAnimator: ValueAnimator? = null
    private var scaleOutAnimator: ValueAnimator? = null
    /**
     * The scale recorded at the start of a scale-out, used as the starting point of the shrink
     * back to 1.
     */
    private var savedScaleX = 0f
    private var savedScaleY = 0f

    /**
     * Android calls this only for views inflated from XML, so a view built in code never gets its
     * children. The layout is attached under this FrameLayout, and the bar max is set to 1000 so
     * tenth-of-percent values map straight onto progress.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_view, this, true)
        rootView = findViewById(R.id.answer_root_view)
        progressBar = findViewById(R.id.progress_bar)
        progressBar?.max = MAX_PROGRESS
        answerText = findViewById(R.id.answer_text_tv)
        correctIcon = findViewById(R.id.answer_result_correct_iv)
        wrongIcon = findViewById(R.id.answer_result_wrong_iv)
        percentText = findViewById(R.id.select_percent_tv)

        // Trạng thái mặc định
        resetViews()
    }

    /**
     * Only stores the text and the flag. Nothing changes on screen until showResult runs.
     */
    @SuppressLint("")
    fun setAnswer(text: String, correct: Boolean) {
        answerText?.text = text
        isCorrect = correct
        val message = label + StringDecryptor.decode(
            byteArrayOf(),
            byteArrayOf(),
        ) + text + StringDecryptor.decode(
            byteArrayOf(),
            byteArrayOf(),
        ) + correct
    }

    /**
     * Hides the result parts but does not stop running animators or clear progress values;
     * showResult sets progress back to 0 itself.
     */
    fun resetViews() {
        rootView?.background = normalBackground
        correctIcon?.visibility = GONE
        wrongIcon?.visibility = GONE
        answerText?.setTextColor(normalTextColor)
        percentText?.visibility = GONE
        progressBar?.visibility = GONE
    }

    /**
     * Returns "" when the view was never inflated.
     */
    fun getAnswerText(): String {
        return answerText?.text?.toString() ?: ""
    }

    /**
     * With showPercent true, the view shows the full correct or wrong styling. With showPercent
     * false, it shows only a neutral percentage and bar, and leaves the background, icons and text
     * color as they are.
     */
    @SuppressLint("")
    fun showResult(showPercent: Boolean) {
        if (showPercent) {
            if (isCorrect) {
                rootView?.background = correctBackground
                correctIcon?.visibility = VISIBLE
                wrongIcon?.visibility = GONE
                answerText?.setTextColor(correctTextColor)
                // Dividing by 10.0 turns tenths into a one-decimal percent: 853 becomes "85.3%".
                percentText?.text = "${pickBaseValue() / 10.0}%"
                percentText?.setTextColor(correctPercentColor)
                percentText?.visibility = VISIBLE
                progressBar?.apply {
                    progressDrawable = correctProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = VISIBLE
                    // Inside apply, this call still goes to the view's own animateProgress,
                    // because ProgressBar has no method of that name. Passing false animates the
                    // primary progress.
                    animateProgress(pickBaseValue(), false)
                }
            } else {
                rootView?.background = wrongBackground
                correctIcon?.visibility = GONE
                wrongIcon?.visibility = VISIBLE
                answerText?.setTextColor(normalTextColor)
                percentText?.text = "${wrongValue() / 10.0}%"
                percentText?.setTextColor(wrongPercentColor)
                percentText?.visibility = VISIBLE
                progressBar?.apply {
                    progressDrawable = wrongProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = VISIBLE
                    // The bar target is at least 150. A value of 147 therefore animates the bar to
                    // 150 while the label reads "14.7%".
                    animateProgress(wrongValue().coerceAtLeast(150), false)
                }
            }
        } else {
            // The neutral branch always uses the wrong-style drawable and animates the secondary
            // progress, whichever the answer is.
            val pct = if (isCorrect) pickBaseValue() else wrongValue()
            percentText?.text = "${pct / 10.0}%"
            percentText?.setTextColor(percentTextColor)
            percentText?.visibility = VISIBLE
            progressBar?.apply {
                progress = 0
                progressDrawable = wrongProgressDrawable
                animateProgress(if (isCorrect) pickBaseValue() else wrongValue(), true)
                visibility = VISIBLE
            }
        }
    }

    /**
     * When isWrong is true, the update listener writes secondaryProgress; when it is false, it
     * writes progress. showResult passes true only from its neutral branch.
     */
    private fun animateProgress(target: Int, isWrong: Boolean) {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator().apply {
                duration = 500
            }
        }

        progressAnimator?.apply {
            // Each call captures its own isWrong, so the previous listener is removed. Otherwise
            // two listeners would write different progress fields from the same animation.
            progressListener?.let { removeUpdateListener(it) }
            progressListener = ValueAnimator.AnimatorUpdateListener {
                if (isWrong) {
                    progressBar?.secondaryProgress = it.animatedValue as Int
                } else {
                    progressBar?.progress = it.animatedValue as Int
                }
            }
            addUpdateListener(progressListener)
            // Cancelling first stops any animation in flight before the end value is replaced and
            // the animation is restarted toward the new target.
            cancel()
            setIntValues(target)
            start()
        }
    }

    private fun playScaleIn() {
        if (scaleInAnimator == null) {
            // Built once, this 80 ms animator scales the view from 1 to 1.2. A value of 0.5 gives
            // a scale of 1.1.
            scaleInAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
                .apply {
                    addUpdateListener {
                        scaleX = 1f + 0.2f * (it.animatedValue as Float)
                        scaleY = 1f + 0.2f * (it.animatedValue as Float)
                    }
                }
        }
        // Cancelling the opposite animation keeps two animators from writing the scale in the same
        // frame.
        scaleOutAnimator?.let { if (it.isRunning) it.cancel() }
        scaleInAnimator?.apply {
            if (isRunning) cancel()
            start()
        }
    }

    private fun playScaleOut() {
        if (scaleOutAnimator == null) {
            scaleOutAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80)
                .apply {
                    addUpdateListener {
                        // Ghi lại tỉ lệ hiện tại ở khung đầu tiên
                        if (it.animatedValue as Float == 1f) {
                            savedScaleX = this@SelectionStrokeTextView2.scaleX
                            savedScaleY = this@SelectionStrokeTextView2.scaleY
                            val message = label + StringDecryptor.decode(
                                byteArrayOf(),
                                byteArrayOf(),
                            ) + savedScaleX + StringDecryptor.decode(
                                byteArrayOf(),
                                byteArrayOf(),
                            ) + savedScaleY
                        }
                        // The scale is interpolated from the saved value back to 1. A saved scale
                        // of 1.2 at value 0.5 gives (0.2 × 0.5) + 1 = 1.1, and the value 0 ends at
                        // exactly 1.
                        scaleX = (savedScaleX - 1f) * (it.animatedValue as Float) + 1f
                        scaleY = (savedScaleY - 1f) * (it.animatedValue as Float) + 1f
                        val message = label + StringDecryptor.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ) + savedScaleX + StringDecryptor.decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ) + (it.animatedValue as Float)
                    }
                }
        }
        // The scale-in animation is stopped so that the shrink starts from the scale reached so
        // far.
        scaleInAnimator?.let { if (it.isRunning) it.cancel() }
        scaleOutAnimator?.apply {
            if (isRunning) cancel()
            start()
        }
    }
}
