/*
 * Contract for anything that can supply a View, which may be null.
 */
package unnamed

import android.view.View

interface ViewProvider {
    val view: View?
}
