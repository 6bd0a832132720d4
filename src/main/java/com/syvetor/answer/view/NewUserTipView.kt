/*
 * Inflates the new-user tip layout into this frame. Because attachToRoot is true, inflate returns
 * this frame itself, so tipView refers to this view rather than to the layout's top element.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecryptor

class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    private val tipView: View

    companion object {
        /**
         * JvmField exposes tag to Java as a plain static field, with no getter.
         */
        @JvmField
        val tag: String = StringDecryptor.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        tipView = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * These are callbacks for showing, dismissing and acting on a tip; nothing in this class calls
     * them.
     */
    interface OnTipActionListener {
        fun onShow(view: View)
        fun onDismiss(selfView: View)
        fun onAction()
    }
}
