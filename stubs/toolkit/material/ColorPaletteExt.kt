// bridge: ColorScheme's cached checkbox defaults (not cached here: recomputed on each use)
package material

import androidx.compose.material3.ColorScheme

/**
 * The getter always returns null and the setter discards its value, so nothing is cached.
 */
var ColorScheme.checkboxColorsCache: CheckboxColorSet?
    get() = null
    set(value) {}
