// stand-in for a toolkit-internal lazy factory
package providers

class LazyFactory {
    fun create(): Any? = null
}
