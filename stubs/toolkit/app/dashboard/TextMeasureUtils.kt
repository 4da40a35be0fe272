// stand-in for the toolkit's internal computeSizeForDefaultText
package app.dashboard

object TextMeasureUtils {
    /**
     * Always 0 here, whereas the toolkit measures default text with this style, density and font
     * resolver.
     */
    fun computeMinSize(style: Any?, density: Any?, fontResolver: Any?): Long = 0L
}
