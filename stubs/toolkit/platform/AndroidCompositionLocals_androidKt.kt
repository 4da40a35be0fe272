// bridge: the short member names of androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
// (a = LocalConfiguration, b = LocalContext; a(owner, content) = ProvideAndroidCompositionLocals, toolkit-internal: runs content)
package platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object AndroidCompositionLocals_androidKt {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
    /**
     * Only runs content and provides none of the Android locals.
     */
    fun a(owner: SettingsViewModel, content: ComposableLambda, composer: Composer, changed: Int) { content.invoke(composer, changed) }
}
