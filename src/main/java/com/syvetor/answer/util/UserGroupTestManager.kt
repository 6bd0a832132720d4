/*
 * Decides whether the current user belongs to one of three configurable groups. Each group field
 * holds a delimited member list, and isCurrentUserIn splits it and compares each entry with the
 * text of CodeChecker.currentCheckDigit(). One lazily created instance is shared through
 * getInstance, so groups set on it are seen by every caller.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.CodeChecker
import unnamed.StringDecryptor

class UserGroupTestManager private constructor() {
    var firstGroup: String? = null
    var secondGroup: String? = null
    var thirdGroup: String? = null

    fun isInFirstGroup(): Boolean {
        return isCurrentUserIn(firstGroup)
    }

    fun isInSecondGroup(): Boolean {
        return isCurrentUserIn(secondGroup)
    }

    fun isInThirdGroup(): Boolean {
        return isCurrentUserIn(thirdGroup)
    }

    /**
     * Returns false for a null or empty list, and also when splitting throws, since the exception
     * is swallowed. Otherwise it returns true at the first exact match: if the list splits into A
     * and B and the key is B, it returns at index 1.
     */
    fun isCurrentUserIn(groupStr: String?): Boolean {
        if (groupStr == null || TextUtils.isEmpty(groupStr)) {
            return false
        }
        val checkKey = CodeChecker.currentCheckDigit().toString()
        try {
            // The decoded delimiter is used as a regular expression, and trailing empty entries
            // are dropped.
            val members = groupStr.split(StringDecryptor.decode(byteArrayOf(), byteArrayOf()).toRegex())
                .dropLastWhile { it.isEmpty() }
            val memberArray: Array<String?> = members.toTypedArray()
            val count = memberArray.size
            for (index in 0 until count) {
                val str = memberArray[index]
                if (checkKey == str) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    companion object {
        /**
         * lazy synchronizes by default, so only one instance is ever created, even under
         * concurrent first calls.
         */
        private val userGroupTestManager by lazy { UserGroupTestManager() }
        fun getInstance() = userGroupTestManager
    }
}
