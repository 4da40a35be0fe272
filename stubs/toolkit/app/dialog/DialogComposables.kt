// stand-in for the toolkit's internal ProvideCommonCompositionLocals(owner, uriHandler, content)
package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.dialoghost.DialogHost

object DialogComposables {
    /**
     * Empty body, so content never composes, unlike the toolkit's version, which provides its
     * locals and then composes content.
     */
    fun dialogContent(owner: DialogHost, config: DialogConfig, content: ComposableLambda, composer: Composer, changed: Int) {}
}
