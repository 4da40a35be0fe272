// stand-in for the toolkit's internal CacheDrawModifierNode
package drawcache

import viewbridge.LayerHolder

class CacheDrawNode {
    @JvmField var layerHolder: LayerHolder? = null
}
