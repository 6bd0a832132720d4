/*
 * Holds a name and an age with defaults, which toString places between decoded text pieces.
 */
package com.syvetor.answer.bean

import androidx.annotation.Keep
import unnamed.StringDecryptor

@Keep
data class AnswerTestBean(
    val name: String= "",
    val age: Int= 0
) {
    override fun toString(): String {
        return "${StringDecryptor.decode(byteArrayOf(), byteArrayOf())}$name${StringDecryptor.decode(byteArrayOf(), byteArrayOf())}$age)"
    }
}
