/*
 * Mutable holder describing one ad source: several identifiers, a price that defaults to 0.0, and
 * an optional source type.
 */
package unnamed

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

class AdSourceInfo {
    var adUnitId: String? = null
    var packageName: String? = null
    var adCode: String? = null
    var appId: String? = null
    var price: Double = 0.0
    var sourceType: AInfoAdSourceType? = null
}
