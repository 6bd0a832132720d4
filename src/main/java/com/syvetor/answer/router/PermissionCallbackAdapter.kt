/*
 * Passes permission results to an optional AdLifecycleCallback: a rejection calls onShow and an
 * allowance calls onClick. With a null callback, both do nothing.
 */
package com.syvetor.answer.router

import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import unnamed.AdLifecycleCallback

class PermissionCallbackAdapter(
    private val callback: AdLifecycleCallback?
) : AnswerCheckPermissionActivity.AnswerPermissionCallback {

    override fun onRejected() {
        callback?.onShow()
    }

    override fun onAllowed() {
        callback?.onClick()
    }
}
