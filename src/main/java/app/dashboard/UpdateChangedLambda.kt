/*
 * Stores a composable call's arguments and replays that call when invoked with a Composer. The
 * private constructor keeps kind, three untyped arguments and the changed bit mask. Four public
 * constructors take the same values in different orders and map them onto first, second and third.
 * invoke casts the stored values to the chosen composable's parameter types and passes changed
 * through updateChangedFlags. Any kind outside 0 to 10 goes to the dialog branch.
 */
package app.dashboard

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LifecycleOwner
import app.banner.BannerComposables
import app.banner.BannerConfig
import app.composition.ComposeUtils
import app.content.render
import app.dialog.DialogComposables
import app.dialog.DialogConfig
import app.dialoghost.DialogHost
import app.handlers.ActionData
import app.interop.ViewComposables
import app.layout.ListState
import app.lifecycle.LifecycleComposables
import app.weltabex.ui.ConfigEntry
import app.weltabex.ui.ConfigGroup
import app.weltabex.ui.ConfigItem
import app.weltabex.ui.SettingsActions
import app.mempool.ChannelConfig
import app.mempool.MempoolViewModel
import app.popup.PopupComposables
import app.sheet.SheetComposables
import app.sheet.SheetConfig
import app.styled.StyledComposables

/** Re-invokes a composable with its captured arguments; [kind] selects which. */
class UpdateChangedLambda private constructor(
    val kind: Int,
    val first: Any?,
    val changed: Int,
    val second: Any?,
    val third: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * This constructor always selects kind 4, and content is stored as first, so invoke calls
     * render on it with second and third.
     */
    constructor(content: androidx.compose.runtime.internal.ComposableLambda, second: Any?, third: Any?, changed: Int) : this(4, content, changed, second, third)
    /**
     * modifier is stored as second, so the given kind must be one whose branch reads second as a
     * Modifier, such as 0, 6, 7, 9 or 10. Any other kind throws when invoked.
     */
    constructor(third: Any?, modifier: Modifier, content: Function2<*, *, *>, changed: Int, kind: Int) : this(kind, content, changed, modifier, third)
    /**
     * The arguments keep their names and are only reordered, so this overload fits any kind.
     */
    constructor(second: Any?, third: Any?, first: Any?, changed: Int, kind: Int) : this(kind, first, changed, second, third)
    /**
     * This overload maps arguments the same way as the Function2 overload, but first is taken as
     * any value rather than as a Function2.
     */
    constructor(third: Any?, first: Any?, modifier: Modifier, changed: Int, kind: Int) : this(kind, first, changed, modifier, third)

    /**
     * p1 must be a Composer and p2 a Number. Any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as Composer
        (p2 as Number).toInt()
        // Every branch except 4 sets bit 1 in changed before calling updateChangedFlags, while
        // branch 4 sets bit 1 on the result instead. For example, a changed of 6 becomes
        // updateChangedFlags(7) in the other branches but updateChangedFlags(6) or 1 in branch 4.
        when (kind) {
            // Each call lists the stored values in the target's parameter order, which differs
            // from the field order. Here the order is second, third, first.
            0 -> ListComposables.listContent(second as Modifier, third as ListState, first as androidx.compose.runtime.internal.ComposableLambda, c, ComposeUtils.updateChangedFlags(changed or 1))
            1 -> StyledComposables.styledContent(second as Color, third as TextStyle, first as androidx.compose.runtime.internal.ComposableLambda, c, ComposeUtils.updateChangedFlags(changed or 1))
            2 -> ViewComposables.viewContent(second as View, third as ActionData, first as Function0<Unit>, c, ComposeUtils.updateChangedFlags(changed or 1))
            3 -> LifecycleComposables.lifecycleContent(second as LifecycleOwner, third as Function1<*, *>, first as Function0<Unit>, c, ComposeUtils.updateChangedFlags(changed or 1))
            // second and third are passed to render here without any cast.
            4 -> (first as androidx.compose.runtime.internal.ComposableLambda).render(second, third, c, ComposeUtils.updateChangedFlags(changed) or 1)
            5 -> PopupComposables.popupContent(second as Function0<Unit>, third as DialogProperties, first as androidx.compose.runtime.internal.ComposableLambda, c, ComposeUtils.updateChangedFlags(changed or 1))
            // first is cast to Int?, so a null first is passed on as null rather than throwing.
            6 -> SettingsActions.labelContent(third as String, first as Int?, second as Modifier, c, ComposeUtils.updateChangedFlags(changed or 1))
            7 -> SettingsActions.channelContent(third as MempoolViewModel, first as ChannelConfig, second as Modifier, c, ComposeUtils.updateChangedFlags(changed or 1))
            8 -> SettingsActions.configContent(second as ConfigGroup, third as ConfigEntry, first as ConfigItem, c, ComposeUtils.updateChangedFlags(changed or 1))
            9 -> BannerComposables.bannerContent(third as BannerConfig, second as Modifier, first as androidx.compose.runtime.internal.ComposableLambda, c, ComposeUtils.updateChangedFlags(changed or 1))
            // Branch 10 is the only one that casts first to Function2 instead of to a
            // ComposableLambda.
            10 -> SheetComposables.sheetContent(third as SheetConfig, second as Modifier, first as Function2<Composer, Int, Unit>, c, ComposeUtils.updateChangedFlags(changed or 1))
            else -> DialogComposables.dialogContent(second as DialogHost, third as DialogConfig, first as androidx.compose.runtime.internal.ComposableLambda, c, ComposeUtils.updateChangedFlags(changed or 1))
        }
        // Each branch's call result is discarded, and invoke returns Unit for every kind.
        return Unit
    }
}
