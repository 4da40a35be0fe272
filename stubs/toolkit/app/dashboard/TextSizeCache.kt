// stand-in for the toolkit's internal TextFieldSize
package app.dashboard

/**
 * Holds fields only, while TextFieldSize also has update(), which recomputes minSize.
 */
class TextSizeCache {
    @JvmField var layoutDirection: Any? = null
    @JvmField var density: Any? = null
    @JvmField var fontResolver: Any? = null
    @JvmField var textStyle: Any? = null
    @JvmField var resolvedFont: Any? = null
    @JvmField var minSize = 0L
}
