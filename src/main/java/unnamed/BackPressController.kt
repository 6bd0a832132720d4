/*
 * Single-method contract that lets a caller switch back-press handling on or off.
 */
package unnamed

interface BackPressController {
    fun enableOnBackPressed(enable: Boolean)
}
