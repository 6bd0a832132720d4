/*
 * Process-wide nullable flag; invokeIfSet calls the block only when set.
 */
package unnamed

object BooleanHolder {
    var value: Boolean? = null

    fun invokeIfSet(block: (Boolean) -> Unit) {
        value?.let { block(it) }
    }
}
