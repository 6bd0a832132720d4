/*
 * Draws outlined text by keeping a second TextView that paints the same text with a stroke style
 * in the stroke colour, underneath this view's normal fill. Text, layout params, measuring and
 * layout are mirrored onto that inner view so both draw the same glyphs at the same size. Stroke
 * colour and width come from the CustomStrokeTextView attributes and default to white and zero.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

/**
 *
 * 外边框的TextView
 */
open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mStrokeWidth = 0f
    var borderText: TextView? = null
    var mStrokeColor = Color.WHITE

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = typedArray.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = typedArray.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0.0f)
            typedArray.recycle()
        }
        // The inner view is built from the same attributes, so it shares text size and font
        // settings. It is not added as a child here, so this class measures, lays out and draws it
        // itself.
        borderText = TextView(context, attrs, defStyleAttr)
        borderText?.paint?.apply {
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
        }
        borderText?.setTextColor(mStrokeColor)
        borderText?.gravity = gravity
    }

    /**
     * The stroke is drawn first and the fill on top, so only the outer edge of the outline shows.
     */
    override fun onDraw(canvas: Canvas) {
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val outerText = borderText!!.text
        // The TextView constructor can set text before borderText exists, when the setText
        // override cannot copy it. This check syncs the text before measuring.
        if (outerText == null || outerText != text) {
            borderText?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only the outline's text colour changes here; mStrokeColor keeps its earlier value.
     */
    fun setBorderStrokeColor(@ColorInt color: Int) {
        borderText?.setTextColor(color)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        borderText?.setText(text, type)
    }
}
