/*
 * Answer option view that recolors its text, border stroke and background for a default, correct
 * or wrong state, and scales itself up and back down with two short press animations.
 * onAnswerClick applies the correct or wrong colors and drawable, and resetAnswerState restores
 * the defaults; it also runs after inflation, so every option starts in the default look. The grow
 * animator scales from 1 to 1.2 over 80 ms. The shrink animator records whatever scale the view
 * has reached and eases it back to 1, so releasing partway through the grow shrinks from that
 * partial scale. Each start cancels the other animator first, so the two never write scaleX and
 * scaleY at the same time.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecryptor

class SelectionStrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomStrokeTextView(context, attrs, defStyleAttr) {

    private val TAG = StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    //保存笔画的默认颜色
    private val defaultStrokeTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    //保存正确时笔画颜色
    private val correctStrokeTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    //保存错误时笔画颜色
    private val wrongStrokeTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    //保存默认文字颜色
    private val defaultTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    //保存正确时文字颜色
    private val correctTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))
    //保存错误时文字颜色
    private val wrongTextColor = Color.parseColor(StringDecryptor.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The drawables are nullable because the lookup may return null, and assigning null as the
     * background leaves the view with no background.
     */
    private val correctDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
    private val wrongDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
    private val defaultDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)
    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null
    private var isStartTouchUpAnimatorInOneTouch = false
    /**
     * These hold the scale the view had when the shrink began, and they stay 0 until the first
     * shrink frame records them.
     */
    private var touchUpStartScaleX = 0f
    private var touchUpStartScaleY = 0f

    /**
     * The animator is created once and then reused, and each call restarts it from scale 1; for
     * example, at value 0.5 the scale is 1 + 0.2 × 0.5 = 1.1.
     */
    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80)
            touchDownAnimator?.addUpdateListener {
                scaleX = 1 + 0.2f * it.animatedValue as Float
                scaleY = 1 + 0.2f * it.animatedValue as Float
            }
        }
        // A running shrink is cancelled so its update listener stops overwriting the scale while
        // the view grows.
        if (touchUpAnimator != null && touchUpAnimator!!.isRunning) {
            touchUpAnimator!!.cancel()
        }
        if (touchDownAnimator != null) {
            if (touchDownAnimator!!.isRunning) {
                touchDownAnimator!!.cancel()
            }
            touchDownAnimator!!.start()
        }
    }

    /**
     * The animated value runs from 1 down to 0 and multiplies the extra scale recorded on the
     * first frame, so the view always settles at scale 1.
     */
    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80)
            touchUpAnimator!!.addUpdateListener {
                // The first frame reports exactly 1, which is the moment to capture the scale that
                // the grow reached or was cancelled at.
                if (it.animatedValue as Float == 1f) {
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    // Debug text, built but not logged
                    val startMessage = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX +
                        StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleY
                }
                // For example, with a start scale of 1.1, a value of 0.5 gives 1 + 0.1 × 0.5 =
                // 1.05, and a value of 0 gives 1.
                scaleX = 1 + (touchUpStartScaleX - 1) * it.animatedValue as Float
                scaleY = 1 + (touchUpStartScaleY - 1) * it.animatedValue as Float
                // Debug text, built but not logged
                val progressMessage = StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX +
                    StringDecryptor.decode(byteArrayOf(), byteArrayOf()) + it.animatedValue as Float

            }
        }
        // Cancelling the grow freezes the view at its current scale, and the shrink's first frame
        // then captures that scale.
        if (touchDownAnimator != null) {
            if (touchDownAnimator!!.isRunning) {
                touchDownAnimator!!.cancel()
            }
        }
        if (touchUpAnimator != null) {
            if (touchUpAnimator!!.isRunning) {
                touchUpAnimator!!.cancel()
            }
            touchUpAnimator!!.start()
        }
    }

    //当前选项被点击
    fun onAnswerClick(isCorrect: Boolean) {
        // The correct branch and the wrong branch each set the text color, the border stroke color
        // and the background together, so the three always match.
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Resetting here puts the default colors and background on the view before it is first
        // shown.
        resetAnswerState()
    }


    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }
}
