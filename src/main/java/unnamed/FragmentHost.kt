/*
 * Contract for wrapping an optional Fragment, exposing its position and readiness plus lifecycle
 * and seek operations.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentHost {
    val fragment: Fragment?
    val position: Int
    val isReady: Boolean

    fun destroy()
    fun pause()
    fun refresh()
    fun resume()
    fun seekTo(i: Int, j: Long)
    fun setPosition(i: Int)
}
