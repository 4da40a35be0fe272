// K.b_2: material3 colour tokens (the dark scheme's values, read through darkColorScheme())
package K

import androidx.compose.material3.darkColorScheme

object b_2 {
    private val dark = darkColorScheme()
    val a = dark.errorContainer
    val b = dark.inverseOnSurface
    val c = dark.inversePrimary
    val d = dark.inverseSurface
    val e = dark.onErrorContainer
    val f = dark.onPrimaryContainer
    val g = dark.onSecondaryContainer
    val h = dark.onTertiary
    val i = dark.onTertiaryContainer
    val j = dark.outline
    val k = dark.outlineVariant
    val l = dark.scrim
    val m = dark.secondaryContainer
    val n = dark.surfaceBright
    val o = dark.surfaceContainerHigh
    val p = dark.surfaceContainerHighest
    val q = dark.surfaceContainerLow
    val r = dark.surfaceContainerLowest
    val s = dark.surfaceDim
    val t = dark.surfaceContainer
    val u = dark.tertiary
    val v = dark.tertiaryContainer
}
