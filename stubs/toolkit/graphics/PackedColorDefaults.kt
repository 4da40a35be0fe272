// bridge: the app's ColorDefaults as packed colour values, the form ComposeSwitchLambda compares with 16L (Unspecified)
package graphics

import app.theme.ColorDefaults

object PackedColorDefaults {
    val textColor = ColorDefaults.textColor.value.toLong()
    val accentColor = ColorDefaults.accentColor.value.toLong()
    val headerColor = ColorDefaults.headerColor.value.toLong()
}
