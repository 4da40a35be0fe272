/*
 * Packs one of many composable calls into a single two-argument function object, with kind
 * choosing the call, so a stored receiver and content can be handed to Compose as a plain lambda.
 * Each invoke casts the first argument to the Composer and ignores the value of the second. It
 * then derives flags from the stored changed value and forwards receiver and content to the
 * matching helper. The casts assume that receiver and content fit the kind; a mismatch throws
 * ClassCastException during composition.
 */
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import platform.AndroidCompositionLocals_androidKt
import composables.render
import composition.ComposeUtils
import contexts.ContentHost
import gestures.ContentHelper
import gestures.drawCanvas
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import layout.SheetBlocks
import lists.ListState
import motion.TransitionContent
import motion.TransitionScope
import platform.SettingsViewModel
import app.ui.TextComposables
import app.ui.styledContent

class ComposableLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val content: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The secondary constructor fixes kind to 4, so such an instance renders its ComposableLambda
     * content with the receiver as its argument.
     */
    constructor(content: androidx.compose.runtime.internal.ComposableLambda, receiver: Any?, changed: Int) : this(changed, 4, receiver, content)

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        // Kinds 0 to 8 have their own branches; any other value, including a negative one, falls
        // through to the else branch.
        when (kind) {
            0    -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                // ORing 1 sets bit 0 before the flags are updated; for example, a stored changed
                // of 6 is passed in as 7.
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                ContentBlocks.listContent(receiver as ListState, content as androidx.compose.runtime.internal.ComposableLambda, composer, flags)
                return Unit
            }
            1 -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                TextComposables.styledContent(receiver as TextStyle, content as androidx.compose.runtime.internal.ComposableLambda, composer, flags)
                return Unit
            }
            2 -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val keys = receiver as Array<ProvidedValue<*>>
                // The receiver array is copied before it is handed on, so provideValues gets its
                // own array rather than the one stored in this object.
                val keysCopy = Arrays.copyOf(keys, keys.size)
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                ComposeUtils.provideValues(keysCopy, content as Function2<*, *, *>, composer, flags)
                return Unit
            }
            3    -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                ComposeUtils.provideValue(receiver as ProvidedValue<*>, content as Function2<*, *, *>, composer, flags)
                return Unit
            }
            4    -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                // Unlike the other branches, this one sets bit 0 on the result of
                // updateChangedFlags rather than on its input.
                val flags = ComposeUtils.updateChangedFlags(changed) or 1
                (content as androidx.compose.runtime.internal.ComposableLambda).render(receiver, composer, flags)
                return Unit
            }
            5 -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                (receiver as ContentHost).render(content, composer, flags)
                return Unit
            }
            6  -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                // The content here is a one-argument function, unlike the two-argument content of
                // the other Modifier-based branch.
                ContentHelper.drawCanvas(receiver as Modifier, content as Function1<*, *>, composer, flags)
                return Unit
            }
            7   -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                (receiver as TransitionContent).render(content as TransitionScope, composer, flags)
                return Unit
            }
            8 -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                SheetBlocks.layoutContent(receiver as Modifier, content as Function2<*, *, *>, composer, flags)
                return Unit
            }
            else -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val flags = ComposeUtils.updateChangedFlags(changed or 1)
                // This branch is reached for kind 9 and for any kind not listed above.
                AndroidCompositionLocals_androidKt.a(receiver as SettingsViewModel, content as androidx.compose.runtime.internal.ComposableLambda, composer, flags)
                return Unit
            }
        }
    }
}
