/*
 * One Function2 class serves a layout callback and many composable content bodies, chosen by
 * caseIndex. Each case casts p1, p2 and stateHolder.value to the types it expects, so a state
 * passed with a given index must hold that type or a ClassCastException follows. Case 0 works out
 * a transform origin from two rectangles. The other cases draw UI and skip when the composer
 * allows. Some cases create new instances with the same state and another index: 2 uses 1, 6 uses
 * 5 and 11 uses 10. One state therefore feeds both the outer wrapper and its inner content.
 */
package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import app.dashboard.BooleanStateAction
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.graphicsLayer
import app.settings.ServerAddressField
import app.ui.TextComposables
import app.weltabex.ui.isDefaultMempoolUrl
import app.settings.TorStatusMappings
import app.theme.ColorDefaults
import app.tor.connection.ConnectionState
import composable.ComposableLambdas
import content.ContentHelper
import graphics.ColorValue
import graphics.OriginOffset
import image.ImageComposables
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import modifier.ModifierCompanion
import platform.PlatformLocals
import platform.SemanticsBlocks
import resources.ResourceLoaders
import runtime.ComposerKeys
import semantics.SemanticsModifiers

class TorSettingsPanels(
    val stateHolder: MutableState<Any?>,
    val caseIndex: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = ModifierCompanion.INSTANCE
        val state = stateHolder
        when (caseIndex) {
            0 -> {
                val itemBounds = p1 as IntRect
                val parentBounds = p2 as IntRect
                val menuMargin = MenuLayout.margin

                var f = 1.0f
                // Position of the overlap's midpoint as a fraction of the parent's width and height.
                val f2 = if (parentBounds.left < itemBounds.right) {
                    if (parentBounds.right > itemBounds.left) {
                        if (parentBounds.right - parentBounds.left == 0) {
                            0.0f
                        } else {
                            val overlapStart = Math.max(itemBounds.left, parentBounds.left)
                            val overlapEnd = Math.min(itemBounds.right, parentBounds.right)
                            ((overlapStart + overlapEnd) / 2 - parentBounds.left).toFloat() / (parentBounds.right - parentBounds.left)
                        }
                    } else {
                        1.0f
                    }
                } else {
                    0.0f
                }

                // Vertical works the same way. An item wholly above gives 0, one wholly below
                // leaves f at 1.0, and a zero-height parent gives 0.
                if (parentBounds.top < itemBounds.bottom) {
                    if (parentBounds.bottom > itemBounds.top) {
                        f = if (parentBounds.height() != 0) {
                            val overlapStart = Math.max(itemBounds.top, parentBounds.top)
                            val overlapEnd = Math.min(itemBounds.bottom, parentBounds.bottom)
                            ((overlapStart + overlapEnd) / 2 - parentBounds.top).toFloat() / parentBounds.height()
                        } else {
                            0.0f
                        }
                    }
                } else {
                    f = 0.0f
                }

                // f2's raw float bits fill the high 32 bits and f's fill the low 32. The mask
                // stops sign extension of f's bits from overwriting f2's half.
                val result = (f2.toRawBits().toLong() shl 32) or (f.toRawBits().toLong() and 0xFFFFFFFFL)
                state.value = OriginOffset(result)
            }
            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // The body runs unless the low two flag bits equal 2 and the composer is skipping.
                // Cases 1–3 mask with 3; later cases mask with 0xB.
                if ((flags and 3) != 2 || !composer.isSkipping()) {
                    (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 3) != 2 || !composer.isSkipping()) {
                    // Wraps content from case 1 built on the same state, under a semantics
                    // modifier made with false and the default block.
                    val f2 = SemanticsModifiers.withSemantics(modifier, false, SemanticsBlocks.defaultBlock)
                    val composableContent = ComposableLambdas.composableLambda(-533674951, composer, TorSettingsPanels(state, 1))
                    ContentHelper.wrapContent(f2, composableContent, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Does the same as case 1: calls the composable function held in state.
                if ((flags and 3) != 2 || !composer.isSkipping()) {
                    val torSettingsPanelsTextAttrState = PlatformLocals.defaultLocal
                    (state.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    val imageResId = ResourceLoaders.loadPainter(2131165290, composer)
                    val paddingModifier = modifier.size(24.dp)
                    val connectionState = state.value as ConnectionState
                    // Alpha is 1.0 when the mapping table gives 1 for the state's ordinal, and 0.5
                    // otherwise. The value named rotation is used only as this alpha.
                    val rotation = when (TorStatusMappings.`$SwitchMap$app$tor$connection$ConnectionState`[connectionState.ordinal]) {
                        1 -> 1.0f
                        else -> 0.5f
                    }
                    // Draws at 24dp, with "Tor Status" as its content description.
                    ImageComposables.image(
                        imageResId,
                        "Tor Status",
                        paddingModifier.graphicsLayer(alpha = rotation),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    val connectionState = state.value as ConnectionState
                    // Unlike case 4, this looks at the raw ordinal. Ordinals 1 and 2 have their
                    // own text, and every other value shows the disconnected text.
                    val subTitleText = when (connectionState.ordinal) {
                        1 -> "Tor Connecting..."
                        2 -> "Tor Connected"
                        else -> "Tor Disconnected"
                    }
                    val subtitleModifier = modifier.padding(12.dp)
                    // The typography is read from LocalTheme, and its bodyStyle sets the look of
                    // the text.
                    val themeConfig = composer.consume(LocalTheme.provider) as Typography
                    TextComposables.text(
                        subTitleText,
                        subtitleModifier,
                        ColorValue.statusText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        themeConfig.bodyStyle,
                        composer,
                        432,
                        0,
                        65528
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    val fieldModifier = modifier.padding(8.dp)
                    val keyDropdownState = (composer.consume(LocalShapes.provider) as Shapes).cardShape
                    val themeColor = ColorDefaults.surfaceColor
                    // The surface content is case 5 on the same state, so the state here must hold
                    // a ConnectionState. The surface gets 8dp of padding and the card shape from
                    // LocalShapes.
                    val iconContentModifier = ComposableLambdas.rememberComposableLambda(-686447921, composer, TorSettingsPanels(state, 5))
                    SurfaceComposables.surface(
                        fieldModifier,
                        keyDropdownState,
                        themeColor,
                        0L,
                        4,
                        0.0f,
                        null,
                        iconContentModifier,
                        composer,
                        12607878,
                        104
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    // State holds a Boolean expanded flag that sets the arrow's direction. Cases
                    // 10 and the final branch do the same.
                    DropdownIcons.dropdownArrow(state.value as Boolean, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    // Despite its name, the value holds the URL string. Which message appears
                    // depends on isDefaultMempoolUrl.
                    val isMempoolAddressDefault = stateHolder.value as String
                    val messageText = if (isDefaultMempoolUrl(isMempoolAddressDefault)) {
                        "Use default server option instead"
                    } else {
                        "URL must start with http:// or https://"
                    }
                    // Drawn in the error color from LocalThemeColors, with no modifier.
                    TextComposables.text(
                        messageText,
                        null,
                        (composer.consume(LocalThemeColors.provider) as ColorScheme).errorColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    // The holder itself, not its value, goes to usesOnionAddress to pick the
                    // label.
                    val labelText = if (ServerAddressField.usesOnionAddress(state)) "Onion Address" else "Server Address"
                    TextComposables.text(
                        labelText,
                        null,
                        ColorDefaults.labelColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    DropdownIcons.dropdownArrow(state.value as Boolean, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    // Putting the remembered value inside a replace group means it is always read
                    // from the same slot position.
                    composer.startReplaceGroup(-1328046092)
                    // Remember the click handler across recompositions.
                    var savedState = composer.rememberedValue()
                    // The EMPTY marker means nothing has been stored yet. The action is created
                    // once and then reused, so it keeps the stateHolder it was first given.
                    if (savedState === ComposerKeys.EMPTY) {
                        savedState = BooleanStateAction(stateHolder, 6)
                        composer.updateRememberedValue(savedState)
                    }
                    val onDismiss = savedState as () -> Unit
                    composer.endGroup(false)
                    // The button's content is case 10, so its arrow shows the same Boolean state
                    // that the click handler acts on.
                    val content = ComposableLambdas.rememberComposableLambda(2144937874, composer, TorSettingsPanels(stateHolder, 10))
                    IconButtonComposables.iconButton(onDismiss, null, false, null, null, content, composer, 196614, 30)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) != 2 || !composer.isSkipping()) {
                    // Matches cases 7 and 10, so any caseIndex above 11 also draws the arrow.
                    DropdownIcons.dropdownArrow(state.value as Boolean, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit, case 0 included.
        return Unit
    }
}
