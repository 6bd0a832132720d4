/*
 * Mutable state for one ad view: page url and tag, the Android context and container, a callback,
 * item info, and enabled and ready flags.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

class AdViewState {

    /**
     * Starts as an empty string, not null. pageTag starts as null.
     */
    var url: String? = ""
    var pageTag: String? = null

    var context: Context? = null
    var container: ViewGroup? = null
    var callback: AdViewHolder? = null
    var enabled: Boolean = false
    var ready: Boolean = false
    var itemInfo: AdCallbackAdapter? = null
}
