/*
 * Shows a title, a description and a progress bar that fills over a set time, with content from a
 * ShowSplashInnerABean. bindBean sets the HTML text and builds the progress animator, rebuilding
 * it only when none exists or the bean brings a new positive duration. Attaching restarts the
 * animator and detaching cancels it, so the bar fills again from zero each time the view enters a
 * window.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean

class AnswerAView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var descView: TextView? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * This is the default fill time, replaced only by a positive bean value.
     */
    private var progressDurationMillis = 5_000L

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        // A 0 to 1000 range gives the bar fine steps, and the animator uses this max as its end
        // value.
        progressBar?.max = 1_000
        descView = findViewById(R.id.desc_tv)
    }


    /**
     * Cancelling first makes the fill start again from zero even if it was mid-run.
     */
    private fun restartAnimation() {
        progressAnimator?.cancel()
        progressAnimator?.start()
    }

    fun bindBean(bean: ShowSplashInnerABean) {
        titleView?.text = Html.fromHtml(bean.title ?: "")
        descView?.text = Html.fromHtml(bean.desc ?: "")
        val duration = bean.progressTimeMillis
        // Example: a current value of 5000 and a bean value of 3000 give true. A bean value of 0
        // or 5000 keeps the existing animator running untouched.
        val durationChanged = duration > 0 && progressDurationMillis != duration
        if (durationChanged) {
            progressDurationMillis = duration
        }
        if (progressAnimator == null || durationChanged) {
            progressAnimator?.cancel()
            progressAnimator = ValueAnimator.ofInt(0, progressBar?.max ?: 1_000)
                .setDuration(progressDurationMillis).apply {
                    addUpdateListener {
                        progressBar?.progress = it.animatedValue as Int
                    }
                }
            progressAnimator?.interpolator = DecelerateInterpolator()
            // If the view is not yet attached, the start is left to onAttachedToWindow.
            if (isAttachedToWindow) progressAnimator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
    }
}
