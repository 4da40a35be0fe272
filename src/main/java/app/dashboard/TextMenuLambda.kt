/*
 * Serves two composable calls, chosen by kind. Kind 0 returns the platform's localized cut, copy,
 * paste or select-all label for menuItem. Any other kind calls SettingsActions.content, using
 * menuItem as its changed value.
 */
package app.dashboard

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import platform.AndroidCompositionLocals_androidKt
import composition.ComposeUtils
import composition.endGroup
import composition.startGroup
import kotlin.jvm.internal.Lambda
import app.weltabex.ui.SettingsActions

class TextMenuLambda(
    @JvmField val menuItem: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override operator fun invoke(o: Any?, i: Any?): Any? {
        when (kind) {
            0    -> {
                val p = o as Composer
                (i as Number).toInt()
                p.startGroup(-1451087197)
                val item = menuItem
                // menuItem 1 to 4 picks a label; 0 or any other value throws NullPointerException.
                if (item == 0) {
                    throw NullPointerException()
                }
                p.consume(AndroidCompositionLocals_androidKt.a)
                // The resources come from the Context provided to the composition, so the labels
                // follow that context's configuration.
                val resources: Resources = (p.consume(AndroidCompositionLocals_androidKt.b) as Context).resources
                val str = when (item) {
                    1    -> android.R.string.cut
                    2 -> android.R.string.copy
                    3 -> android.R.string.paste
                    4 -> android.R.string.selectAll
                    else -> throw NullPointerException()
                }
                val string = resources.getString(str)
                p.endGroup(false)
                return string
            }
            else -> {
                val p = o as Composer
                (i as Number).toInt()
                // Bit 0 is set on menuItem before updateChangedFlags; for example, 2 becomes 3.
                SettingsActions.content(
                    ComposeUtils.updateChangedFlags(
                        menuItem or 1
                    ), p
                )
                return Unit
            }
        }
    }
}
