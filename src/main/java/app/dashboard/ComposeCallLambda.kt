/*
 * Wraps one stored composable call as a two-argument function that takes a Composer and an int.
 * The kind field, set by whichever public constructor is used, picks the call: 0 draws a selection
 * handle from a HandleSpec, and 1 draws clickable content with a stored callback.
 */
package app.dashboard

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import runtime.StateFactory
import selection.HandleSpec
import widgets.ClickableContent

class ComposeCallLambda private constructor(
    val kind: Int,
    val flag: Boolean,
    val changedFlags: Int,
    val target: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(handle: HandleSpec, flag: Boolean, changedFlags: Int) : this(0, flag, changedFlags, handle)

    constructor(flag: Boolean, onClick: Function0<*>, changedFlags: Int) :
            this(1, flag, changedFlags, onClick)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Both branches set the lowest bit of changedFlags before passing it through
        // updateChangedFlags. Each branch casts target to the type its constructor stored, so the
        // kind and the target always match.
        when (kind) {
            0 -> {
                val flags = StateFactory.updateChangedFlags(changedFlags or 1)
                SelectionHandles.selectionHandle(target as HandleSpec, flag, composer, flags)
                return Unit
            }

            else -> {
                val flags = StateFactory.updateChangedFlags(changedFlags or 1)
                ClickableContent.content(flag, target as Function0<*>, composer, flags)
                return Unit
            }
        }
    }
}
