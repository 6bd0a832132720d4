/*
 * Shows an animated dialog using the gz_answer_main_fragment layout. It paints the navigation bar
 * with color_000000 when a window exists, and it cannot be dismissed by the user.
 */
package com.syvetor.answer.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.R
import com.syvetor.basis.base.dialog.AnimationDialog

class FanliSuccessRedEnvelopeViewDialog(context: Context) : AnimationDialog(context, R.style.drama_common_animation_dialog2) {


    override fun getLayoutResource(): Int {
        return R.layout.gz_answer_main_fragment
    }

    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it.context, R.color.color_000000)
            )
        }
        // Both flags are needed: the first blocks dismissal by the back key, the second blocks
        // dismissal by touches outside the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
    }
}
