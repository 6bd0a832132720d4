/*
 * Circular countdown ring that draws an arc starting at the top of the view, with a sweep that
 * grows from 0 to 360 degrees as a linear ValueAnimator advances. startProgress builds a new
 * animator in which one lap lasts the given number of seconds and repeats the given number of
 * times, and it reports each lap and the end through optional callbacks. addRepeat and
 * removeRepeat change how many laps remain while the animator runs. stop sets the cancelled flag,
 * which suppresses both callbacks, because cancel still delivers onAnimationEnd. onLayout computes
 * the arc bounds that onDraw needs before it draws anything.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimenUtils
import unnamed.StringDecryptor

class TimeOutProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val strokeWidth = DimenUtils.getDimenFloat(R.dimen.gz_dp_4)
    private val colors = intArrayOf()
    private var sweepAngle = 0f
    private val circlePaintLazy = lazy {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
        paint
    }
    private val arcPaintLazy = lazy {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
        paint
    }

    private fun updateSweep(animation: ValueAnimator) {
        // The sweep uses animatedFraction rather than the animated value; for example, a fraction
        // of 0.25 gives 90 degrees, and the fraction restarts at 0 on each repeat.
        sweepAngle = animation.animatedFraction * 360
        invalidate()
    }

    /**
     * The paints are built on first use, which happens during the first draw.
     */
    private val arcPaint get() = arcPaintLazy.value

    private val circlePaint get() = circlePaintLazy.value

    private var animator: ValueAnimator? = null
    private var cancelled = false

    /**
     * For example, with seconds 5 and repeat 2, the animator runs 3 laps of 5 s each, calls
     * onRepeat twice and then calls onEnd once.
     */
    fun startProgress(seconds: Int, repeat: Int, onRepeat: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        // The flag is cleared so that callbacks fire again after an earlier stop.
        cancelled = false
        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.addUpdateListener {
            updateSweep(it)
        }
        animator?.interpolator = LinearInterpolator()
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (cancelled) return
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                if (cancelled) return
                onRepeat?.invoke()
            }
        })
        var timeSecond = seconds * 1000L
        // A negative repeat gives a single lap of 300 ms, and repeatCount stays at its default.
        if (repeat < 0) {
            timeSecond = 300L
        } else {
            animator?.repeatCount = repeat
        }
        animator?.setDuration(timeSecond)?.start()
    }

    fun addRepeat() {
        animator?.apply {
            // This affects a running animator because ValueAnimator checks repeatCount each time a
            // lap finishes.
            repeatCount += 1
        }
    }

    fun removeRepeat() {
        animator?.apply {
            val count = repeatCount - 1
            // The count is clamped at 0, so it never reaches ValueAnimator.INFINITE (−1), and the
            // current lap still completes.
            repeatCount = if (count < 0) 0 else count
        }
    }


    fun beginAnimation() {
        // This restarts the last animator from zero with its existing duration, repeat count and
        // listeners.
        animator?.start()
    }

    fun reset() {
        // This only clears the drawn arc; the animator keeps running if it was started.
        sweepAngle = 0f
        invalidate()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun stop() {
        // The flag is set before cancel so that the onAnimationEnd fired by the cancel returns
        // early.
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            // A start angle of −90 degrees is the top of the circle, and nothing is drawn until
            // onLayout has set the bounds.
            arcBounds?.let { canvas.drawArc(it, -90f, sweepAngle, false, arcPaint) }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        radius = width / 2f

        val leftWidth = 0f
        val topWidth = 0f
        val rightWidth = width.toFloat()
        val bottomWidth = height.toFloat()
        // The bounds are inset by half the stroke so the stroke stays inside the view; for
        // example, with a width of 100 px and a stroke of 8 px, the horizontal bounds run from 4
        // to 96.
        val padding = strokeWidth / 2
        arcBounds = RectF(leftWidth + padding, topWidth + padding, rightWidth - padding, bottomWidth - padding)
    }

    private var arcBounds: RectF? = null
}
