/*
 * Gives several names to the same few palette colours, so callers that use different names still
 * share one value.
 */
package app.theme

/** Colour names used by the cards; each is one of [AppColors]. */
object ColorDefaults {
    val accent = AppColors.primary
    /**
     * Without this JvmName, the getters of Accent and accent would both be getAccent on the JVM
     * and clash.
     */
    @get:JvmName("getAccentCapitalised")
    val Accent = accent
    val accentColor = accent
    val primary = accent
    val headerColor = accent
    val labelColor = accent
    val text = AppColors.onSurface
    val textColor = text
    val Foreground = text
    val primaryText = text
    val surface = AppColors.surface
    val surfaceColor = surface
    val switchTrackColor = AppColors.indicator
    val uncheckedTrack = switchTrackColor
}
