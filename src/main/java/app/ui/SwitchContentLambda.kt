/*
 * Provides several composable bodies in one function object: a scrolling column, a padded slot
 * box, a drawing container, a scaffold with a top bar and settings body, a text row with an icon
 * button, a banner and a dialog provider. caseIndex picks the body, and arg0 to arg2 hold whatever
 * that body needs, cast back when it runs. Every body first checks p2 and the Composer to decide
 * whether to skip. Cases 0, 1, 2 and 4 then emit a layout node by hand, setting its measure
 * policy, locals, key hash and modifier before running child content, while the others call
 * another composable.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import banner.BannerBlocks
import banner.BannerConfig
import com.example.mempal.repository.SettingsRepository
import common.BannerContent
import common.BranchLambda
import common.ModifierFactory
import app.dashboard.TextHelper
import common.TopBarContent
import composable.ComposableLambdaFactory
import kotlin.jvm.internal.Lambda
import layout.BoxLayout
import layout.BoxMeasurePolicies
import layout.ColumnDefaults
import layout.ColumnScope
import layout.PaddingValues
import layout.RememberedScroll
import layout.RowMeasurePolicies
import layout.RowScopes
import layout.ScrollBehaviorState
import layout.ScrollDefaults
import layout.ScrollHelper
import navigation.Navigator
import node.ComposeFunctions
import platform.DialogBlocks
import platform.SettingsComposables
import platform.SettingsViewModel
import runtime.ComposeUtils
import scroll.CardLayout
import app.weltabex.ui.SettingsComposableDefaults
import settings.SettingsScreenContent
import app.weltabex.ui.SettingsSwitchRow
import state.StateReader
import theme.TypographySet
import ui.Alignment
import ui.ComposedModifier
import ui.ModifierCompanion

/**
 * Composable body shared by several call sites; [caseIndex] selects which body runs.
 */
class SwitchContentLambda(val arg0: Any?, val arg1: Any?, val arg2: Any?, val caseIndex: Int, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Builds the banner body, case 5: the modifier lands in arg0 and bannerConfig in arg1, the
     * reverse of the parameter order, and case 5 casts them back in that arrangement.
     */
    constructor(bannerConfig: BannerConfig, modifier: Modifier, content: BranchLambda) : this(modifier, bannerConfig, content, 5)

    /**
     * The alignment, row scope and empty modifier are read once up front and shared by the cases
     * that use them.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val alignment = Alignment.topStart
        val rowScope = RowScopes.instance
        val emptyModifier = ModifierCompanion.instance
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // The low two bits of p2 decide skipping: for example p2 = 6 gives 6 and 3 = 2, so
                // the body is skipped if composer.isSkipping() is true, while p2 = 1 gives 1 and
                // always runs the body.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping()) {
                    val verticalPadding = SettingsLayouts.verticalPadding
                    // arg0 must be a Modifier; vertical padding from SettingsLayouts and an
                    // intrinsic maximum width are applied before verticalScroll with the
                    // ScrollState from arg1.
                    val modifier = CardLayout.verticalScroll((arg0 as Modifier).padding(vertical = verticalPadding.dp).width(IntrinsicSize.Max), arg1 as ScrollState)
                    val policy = BoxLayout.measurePolicy(ColumnDefaults.columnArrangement, Alignment.start, composer, 0)
                    // Emit the layout node, then set its measure policy, locals, key hash and modifier.
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val factory = ComposeFunctions.nodeFactory
                    // createNode with the factory runs only while inserting; on recomposition
                    // useNode reuses the existing node instead.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, policy, ComposeFunctions.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, ComposeFunctions.setLocalMap)
                    val setHash = ComposeFunctions.setKeyHash
                    // The key hash is kept in the slot table and applied only when inserting or
                    // when it differs from the remembered value, so an unchanged hash causes no
                    // update.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash)
                        composer.apply(hash, setHash)
                    }
                    // The materialized modifier is applied last, then arg2, which must be a
                    // ComposableLambda, runs inside the node with ColumnScope.instance and flags
                    // 6.
                    ComposeUtils.update(composer, materialized, ComposeFunctions.setModifier)
                    (arg2 as ComposableLambda).invoke(ColumnScope.instance, composer, 6)
                    // Paired with the startNode above; both run on every pass that is not skipped.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping()) {
                    // Horizontal padding follows which slots exist: with arg0 set and arg1 null,
                    // start is SettingsLayouts.itemPadding and end is 0 dp. TwoSlotContentLambda
                    // passes its leading and trailing slots here as arg0 and arg1.
                    val modifier = RowScopes.weight(rowScope, emptyModifier).padding(start = (if (arg0 != null) SettingsLayouts.itemPadding else 0f).dp, end = (if (arg1 != null) SettingsLayouts.itemPadding else 0f).dp)
                    val policy = BoxMeasurePolicies.measurePolicy(alignment, false)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val factory = ComposeFunctions.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, policy, ComposeFunctions.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, ComposeFunctions.setLocalMap)
                    val setHash = ComposeFunctions.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash)
                        composer.apply(hash, setHash)
                    }
                    // After the modifier, arg2 runs as the box content with flags 0; it must be a
                    // ComposableLambda.
                    ComposeUtils.update(composer, materialized, ComposeFunctions.setModifier)
                    (arg2 as ComposableLambda).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping()) {
                    // layoutId tags this node as "Container" for the enclosing layout.
                    val layoutModifier = emptyModifier.layoutId("Container")
                    // arg0 must be a MutableState<Any?>. The draw block reads it through the
                    // StateReader, together with the PaddingValues in arg1.
                    val reader = StateReader(arg0 as MutableState<Any?>)
                    FieldDefaults.padding
                    val modifier = layoutModifier.drawWithContent(BranchLambda(6, reader, arg1 as PaddingValues))
                    val policy = BoxMeasurePolicies.measurePolicy(alignment, true)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val factory = ComposeFunctions.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, policy, ComposeFunctions.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, ComposeFunctions.setLocalMap)
                    val setHash = ComposeFunctions.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash)
                        composer.apply(hash, setHash)
                    }
                    // Here arg2 is cast to a plain (Composer, Int) -> Unit rather than a
                    // ComposableLambda, and runs with flags 0.
                    ComposeUtils.update(composer, materialized, ComposeFunctions.setModifier)
                    (arg2 as (Composer, Int) -> Unit).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                // Cases 3 and 4 mask p2 with 11 instead of 3: p2 = 2 gives 2 and may skip, while
                // p2 = 10 gives 10 and always runs the body.
                if (((p2 as Number).toInt() and 11) != 2 || !composer.isSkipping()) {
                    ScrollBehaviorState.holders
                    // The remembered scroll behavior supplies the insets that ScrollHelper wraps
                    // into the composed modifier given to the scaffold.
                    val scrollBehavior = RememberedScroll.current(composer)
                    val helper = ScrollHelper(scrollBehavior.insets, 16)
                    ScrollDefaults.value
                    // The MutableIntState in arg0 is handed to both the top bar and the screen
                    // body, so both receive the same state object.
                    val state = arg0 as MutableIntState
                    // Only the modifier, top bar and body are supplied, and the other slots get
                    // null, 0 or 0L; arg1 must be a Navigator and arg2 a MutableState<Any?>.
                    MaterialComponents.scaffold(ComposedModifier.composed(emptyModifier, SettingsComposables.noInspection, ModifierFactory(8, helper)), null, ComposableLambdaFactory.create(-565187053, composer, TopBarContent(9, state)), null, null, 0, 0L, 0L, null, ComposableLambdaFactory.create(-1817151607, composer, SettingsScreenContent(state, arg1 as Navigator, arg2 as MutableState<Any?>)), composer, 805306752)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) != 2 || !composer.isSkipping()) {
                    val modifier = emptyModifier.fillMaxWidth(1f)
                    // A row arrangement with vertical centering forms the measure policy, and the
                    // node is then built the same way as in cases 0 to 2.
                    val policy = RowMeasurePolicies.measurePolicy(ColumnDefaults.rowArrangement, Alignment.centerVertically, composer, 54)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val factory = ComposeFunctions.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, policy, ComposeFunctions.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, ComposeFunctions.setLocalMap)
                    val setHash = ComposeFunctions.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        composer.updateRememberedValue(hash)
                        composer.apply(hash, setHash)
                    }
                    ComposeUtils.update(composer, materialized, ComposeFunctions.setModifier)
                    // arg0 must be a String; for example a 30-character text is shown as its first
                    // 26 characters plus "...", 29 in all, while a text of exactly 26 characters
                    // is shown unchanged.
                    val text = arg0 as String
                    // Long entries are cut to 26 characters.
                    val shownText = if (text.length > 26) TextHelper.concat(text.take(26), "...") else text
                    // The body style comes from the Typography provided through LocalTheme.local,
                    // and any other provided type fails this cast.
                    val style = (composer.consume(LocalTheme.local) as Typography).bodyStyle
                    val color = TypographySet.textColor
                    // The text gets the row-scope weight modifier, while the icon button after it
                    // only gets 8 dp of start padding.
                    TextComposables.text(shownText, RowScopes.weight(rowScope, emptyModifier), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65528)
                    // The switch row receives the full text and the MutableState<Any?> from arg2, so
                    // truncation affects only what is displayed.
                    ScaffoldRenderer.iconButton(SettingsSwitchRow(arg1 as SettingsRepository, text, arg2 as MutableState<Any?>), emptyModifier.padding(start = 8.dp), false, null, null, SettingsComposableDefaults.iconContent, composer, 196656, 28)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping()) {
                    // arg2 must be the BranchLambda and arg1 the BannerConfig, as the secondary
                    // constructor stores them; both go into the remembered BannerContent, and arg0
                    // supplies the banner's Modifier.
                    val branch = arg2 as BranchLambda
                    val config = arg1 as BannerConfig
                    val content = ComposableLambdaFactory.remember(1156688164, composer, BannerContent(8, branch, config))
                    BannerBlocks.content(config, arg0 as Modifier, content, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any caseIndex above 5 or below 0 reaches this branch. arg0 must be a
                // SettingsViewModel and arg1 a UriHandler.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping()) {
                    val viewModel = arg0 as SettingsViewModel
                    val content = arg2 as ComposableLambda
                    // arg2 must be a ComposableLambda; it goes with the view model and UriHandler
                    // to DialogBlocks.provide with flags 0.
                    DialogBlocks.provide(viewModel, arg1 as UriHandler, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
