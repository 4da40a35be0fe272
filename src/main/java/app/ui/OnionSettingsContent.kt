/*
 * Restart callback that calls controller.show again with its captured button arguments and the
 * composer it is given. The second invoke argument is converted but not used.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import foundation.ButtonStateHolder
import foundation.RowLayoutState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils

class OnionSettingsContent(
    val controller: ClickableSurface,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val colors: RowLayoutState,
    val checked: Boolean,
    val shape: Shape,
    val containerColor: Long,
    val elevation: Float,
    val tonalElevation: Float,
    val contentPadding: ButtonStateHolder,
    val interactionSource: ComposableLambda,
    val flags: Int,
    val changed: Int,
    val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // flags gets its lowest bit set before updateChangedFlags, while changed goes through
        // unchanged. defaultFlags is passed as it was captured.
        val i = ComposeUtils.updateChangedFlags(flags or 1)
        val i1 = ComposeUtils.updateChangedFlags(changed)
        val l = tonalElevation
        val i2 = defaultFlags
        this.controller.show(
            enabled,
            onClick,
            modifier,
            colors,
            checked,
            shape,
            containerColor,
            elevation,
            l,
            contentPadding,
            interactionSource,
            composer,
            i,
            i1,
            i2
        )
        return Unit
    }
}
