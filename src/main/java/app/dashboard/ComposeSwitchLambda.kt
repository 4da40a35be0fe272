/*
 * Packs ten unrelated three-argument bodies into one class, picked by kind, and firstArg and
 * secondArg hold whatever that body captured. Most kinds take a scope or Modifier, a Composer and
 * a changed-flags int. They run a composable body that caches objects through rememberedValue and
 * updateRememberedValue, and they rebuild an object when a key changed or its slot still holds
 * ComposerMarkers.Empty. Kind 2 instead sets a typeface span on a Spannable, and the final branch
 * feeds a drag start into a DragNode's event channel. Kind 6 nests kind-5 instances as card
 * content, so both read the same enabled-titles state from secondArg.
 */
package app.dashboard

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import animation.AnimatedValue
import app.ui.TextComposables
import app.ui.state
import graphics.PackedColorDefaults as ColorDefaults
import app.widget.ColorValue
import com.example.mempal.repository.SettingsRepository
import font.FontResolver
import font.FontWeightValue
import font.TypefaceResult
import geometry.PackedOffset
import gestures.DragEventLoop
import gestures.DragNode
import gestures.DragStarted
import indication.IndicationNodeModifier
import indication.IndicationSource
import input.PointerInputs
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import lazy.ContentRegistry
import lazy.ContentState
import material.Cards
import material.CheckboxColorSet
import material.Checkboxes
import material.ColorPalettes
import material.MenuItems
import material.Typographies
import material.bodyStyle
import material.checkboxColorsCache
import material.titleStyle
import app.tor.connection.ConnectionState
import node.ComposeFunctions
import paragraph.TextIntrinsics
import runtime.ComposerMarkers
import runtime.currentLocalMap
import runtime.end
import runtime.skipping
import runtime.Effects
import runtime.ScopeHolder
import runtime.StateFactory
import selection.AnimatedOffsetReader
import selection.MagnifierDefaults
import selection.MagnifierTargetEffect
import settings.CardToggleAction
import settings.OptionSelectAction
import settings.SettingsLambdas
import settings.SettingsModel
import settings.SettingsScreen
import spans.SpanContext
import style.CustomTypefaceSpan
import text.SpanAttributes
import tokens.CheckboxTokens
import typeface.TypefaceTracker
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import velocity.PointerVelocityTracker
import velocity.VelocityTracking

/**
 * Each branch of invoke casts firstArg, secondArg and p1 to p3 to the types it expects. An
 * instance built with the wrong kind for its arguments therefore throws ClassCastException when it
 * is invoked, not when it is constructed.
 */
class ComposeSwitchLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind-1 instance with the argument order swapped: factory becomes firstArg and
     * source becomes secondArg, matching how branch 1 reads them.
     */
    constructor(source: Function0<*>, factory: Function1<*, *>) : this(1, factory, source)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Builds a pointer-input Modifier that tracks presses. It remembers, in this fixed
            // slot order, a coroutine scope, a nullable press state, the latest firstArg callback,
            // a disposal callback and the pointer block. The slots are read positionally, so
            // reordering these remember steps would hand each one another's cached object.
            0 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-102778667)
                var holder = composer.rememberedValue()
                val empty = ComposerMarkers.Empty
                // On first composition the slot is empty, so a scope is created once and wrapped
                // in ScopeHolder. Later compositions reuse the same scope.
                if (holder === empty) {
                    val created = Effects.createScope(EmptyCoroutineContext, composer)
                    val scopeHolder = ScopeHolder(created)
                    composer.updateRememberedValue(scopeHolder)
                    holder = scopeHolder
                }
                val scope = (holder as ScopeHolder).scope
                var pressState = composer.rememberedValue()
                if (pressState === empty) {
                    // The press state starts as null and is shared by the disposal callback and
                    // the pointer block built below.
                    pressState = StateFactory.mutableStateOf(null)
                    composer.updateRememberedValue(pressState)
                }
                val press = pressState as MutableState<Any?>
                // firstArg is wrapped in an updated state so the pointer block can reach the
                // current callback through onEvent.
                val onEvent = StateFactory.rememberUpdatedState(firstArg as Function1<*, *>, composer)
                val interactions = secondArg as MutableInteractionSource
                val interactionsChanged = composer.changed(interactions)
                var disposer = composer.rememberedValue()
                // A new interaction source, or the first composition, rebuilds the
                // CallbackLambda(2, press, interactions) that disposableEffect runs, keyed on that
                // source.
                if (interactionsChanged || disposer === empty) {
                    disposer = CallbackLambda(2, press, interactions)
                    composer.updateRememberedValue(disposer)
                }
                Effects.disposableEffect(interactions, disposer as Function1<*, *>, composer)
                val base = EmptyModifier.INSTANCE
                // The pointer block is rebuilt when the scope instance, the interaction source or
                // the onEvent state changed. Otherwise the cached block is passed again.
                val invalid = composer.changedInstance(scope) or composer.changed(interactions) or
                        composer.changed(onEvent)
                var block = composer.rememberedValue()
                if (invalid || block === empty) {
                    val source = secondArg as MutableInteractionSource
                    block = InteractionPointerBlock(scope, press, source, onEvent)
                    composer.updateRememberedValue(block)
                }
                // InteractionSource is the key here, so a new source restarts the pointer block.
                val result = PointerInputs.pointerInput(base, interactions, block as Function2<*, *, *>)
                // This closes the replace group opened at the start of the branch. Every early
                // return would still need this call to keep groups balanced.
                composer.end(false)
                return result
            }

            // Returns the Modifier that firstArg, the factory, builds from a reader of an animated
            // position. secondArg supplies the target position through derivedStateOf, an
            // AnimatedValue follows it, and MagnifierTargetEffect drives the animation toward each
            // new target.
            1 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(759876635)
                var positionState = composer.rememberedValue()
                val empty = ComposerMarkers.Empty
                if (positionState === empty) {
                    positionState = StateFactory.derivedStateOf(secondArg as Function0<*>)
                    composer.updateRememberedValue(positionState)
                }
                val position = positionState as State<Any?>
                var animated = composer.rememberedValue()
                if (animated === empty) {
                    // The animation starts at the position's value on first composition, using
                    // MagnifierDefaults' converter and threshold. Later position changes reach it
                    // only through the launched effect, not through this slot.
                    val initial = (position.value as PackedOffset).packedValue
                    val start = PackedOffset(initial)
                    val threshold = PackedOffset(MagnifierDefaults.offsetThreshold)
                    animated = AnimatedValue(start, MagnifierDefaults.offsetConverter, threshold, 8)
                    composer.updateRememberedValue(animated)
                }
                val pulseColor = animated as AnimatedValue
                val animatedChanged = composer.changedInstance(pulseColor)
                var effect = composer.rememberedValue()
                if (animatedChanged || effect === empty) {
                    effect = MagnifierTargetEffect(position, pulseColor)
                    composer.updateRememberedValue(effect)
                }
                // The only key passed is Unit. A rebuilt effect instance is not itself a key.
                Effects.launchedEffect(composer, Unit, effect as Function2<*, *, *>)
                val animationState = pulseColor.state
                val stateChanged = composer.changed(animationState)
                var reader = composer.rememberedValue()
                if (stateChanged || reader === empty) {
                    // The reader is rebuilt only when the animation's state object changes. The
                    // factory receives a Function0 rather than an offset, so it can read the
                    // current animated offset each time it calls the function.
                    reader = AnimatedOffsetReader(animationState, 0)
                    composer.updateRememberedValue(reader)
                }
                val function = reader as Function0<*>
                val result = (firstArg as Function1<Any?, Any?>).invoke(function) as Modifier
                composer.end(false)
                return result
            }

            // This branch is not composable. p1 is a span style, p2 and p3 are the start and end
            // of its range, and firstArg is the Spannable to decorate. The branch resolves a
            // typeface for the style's font settings and attaches it as a CustomTypefaceSpan over
            // exactly that range.
            2 -> {
                val spanStyle = p1 as SpanAttributes
                val spanStart = (p2 as Number).toInt()
                val spanEnd = (p3 as Number).toInt()
                val fontFamily = spanStyle.fontFamily
                // Missing style parts fall back before resolution: weight to
                // FontWeightValue.normal, slant to 0 and synthesis to 1.
                val spanWeight = spanStyle.fontWeight ?: FontWeightValue.normal
                val spanSlant = spanStyle.fontStyle?.value ?: 0
                val sourceFont = spanStyle.fontSynthesis?.value ?: 1
                val intrinsics = (secondArg as SpanContext).intrinsics as TextIntrinsics
                val loadedFont = (intrinsics.fontResolver as FontResolver).resolve(
                    fontFamily, spanWeight, spanSlant, sourceFont
                )
                // A TypefaceResult already holds the typeface and is used directly. Any other
                // result is wrapped in a TypefaceTracker, built from that result and the previous
                // intrinsics.resolvedTypefaces, which then replaces that field, and the tracker's
                // typeface is used.
                val cachedTypeface = if (loadedFont !is TypefaceResult) {
                    val previous = intrinsics.resolvedTypefaces
                    val tracker = TypefaceTracker(loadedFont, previous)
                    intrinsics.resolvedTypefaces = tracker
                    tracker.typeface as Typeface
                } else {
                    loadedFont.value as Typeface
                }
                val typefaceSpan = CustomTypefaceSpan(1, cachedTypeface)
                (firstArg as Spannable).setSpan(typefaceSpan, spanStart, spanEnd, 33)
                return Unit
            }

            // Dropdown menu body with four items from SettingsLambdas. Each item gets an
            // OptionSelectAction on the model and selection state, carrying its own index from 0
            // to 3.
            3 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When this changed-flag test passes and the composer can skip, the whole body is
                // skipped and the previous items are kept.
                if ((changed and 0x51) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val firstOption = SettingsLambdas.firstOption
                    // Each action is remembered inside its own replaceable group. Only the model
                    // instance is checked as a key, so a cached action keeps whatever selection
                    // state it was built with.
                    composer.startReplaceableGroup(-260837637)
                    val model = firstArg as SettingsModel
                    val firstChanged = composer.changedInstance(model)
                    var firstAction = composer.rememberedValue()
                    val empty = ComposerMarkers.Empty
                    val selection = secondArg as MutableState<Any?>
                    if (firstChanged || firstAction === empty) {
                        firstAction = OptionSelectAction(model, selection, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.end(false)
                    MenuItems.dropdownMenuItem(
                        firstOption, firstAction as Function0<*>, null, null, null, false, null, null, null,
                        composer, 6, 508
                    )
                    // The same group, remember and item pattern repeats for indices 1, 2 and 3,
                    // each with its own group key. A new menu item needs its own group key and
                    // index.
                    val secondOption = SettingsLambdas.secondOption
                    composer.startReplaceableGroup(-260837289)
                    val secondChanged = composer.changedInstance(model)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = OptionSelectAction(model, selection, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    composer.end(false)
                    MenuItems.dropdownMenuItem(
                        secondOption, secondAction as Function0<*>, null, null, null, false, null, null, null,
                        composer, 6, 508
                    )
                    val thirdOption = SettingsLambdas.thirdOption
                    composer.startReplaceableGroup(-260836939)
                    val thirdChanged = composer.changedInstance(model)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = OptionSelectAction(model, selection, 2)
                        composer.updateRememberedValue(thirdAction)
                    }
                    composer.end(false)
                    MenuItems.dropdownMenuItem(
                        thirdOption, thirdAction as Function0<*>, null, null, null, false, null, null, null,
                        composer, 6, 508
                    )
                    val fourthOption = SettingsLambdas.fourthOption
                    composer.startReplaceableGroup(-260836594)
                    val fourthChanged = composer.changedInstance(model)
                    var fourthAction = composer.rememberedValue()
                    if (fourthChanged || fourthAction === empty) {
                        fourthAction = OptionSelectAction(model, selection, 3)
                        composer.updateRememberedValue(fourthAction)
                    }
                    composer.end(false)
                    MenuItems.dropdownMenuItem(
                        fourthOption, fourthAction as Function0<*>, null, null, null, false, null, null, null,
                        composer, 6, 508
                    )
                }
                return Unit
            }

            // Button label. It shows the waiting text when SettingsScreen.isEnabled(firstArg) is
            // true and the status in secondArg is anything but CONNECTED. For example, enabled and
            // CONNECTED gives Save, and not enabled gives Save whatever the status.
            4 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The status is read before the enabled check, so secondArg's state is read on
                    // every composition of this label.
                    val status = (secondArg as MutableState<Any?>).value as ConnectionState
                    val text = if (
                        SettingsScreen.isEnabled(firstArg as MutableState<Any?>) &&
                        status != ConnectionState.CONNECTED
                    ) {
                        "Waiting for Tor..."
                    } else {
                        "Save"
                    }
                    TextComposables.text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }

            // Content row for one dashboard section, where firstArg is the section title and
            // secondArg holds the set of enabled titles. The row lays out the title text and a
            // checkbox with spaceBetween arrangement, centred vertically.
            5 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.e(
                        androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0f),
                        12.0f
                    )
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.spaceBetween, Alignments.centerVertically, composer, 54
                    )
                    // These steps emit the layout node directly. The key hash, local map and
                    // materialized modifier are gathered first. The node is then created on
                    // insertion or reused, and its measure policy, locals, key hash and modifier
                    // are set in that order.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeFunctions.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    StateFactory.setNodeValue(composer, rowPolicy, ComposeFunctions.setMeasurePolicy)
                    StateFactory.setNodeValue(composer, localMap, ComposeFunctions.setLocalMap)
                    val setKeyHash = ComposeFunctions.setCompositeKeyHash
                    // The key hash is stored and applied only when inserting or when it differs
                    // from the remembered slot, so apply runs only on a change.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    StateFactory.setNodeValue(composer, materialized, ComposeFunctions.setModifier)
                    val style = (composer.consume(Typographies.localTypography) as Typography).bodyStyle
                    val featuresState: State<Any?> = secondArg as MutableState<Any?>
                    val features = featuresState.value as Set<String>
                    val title = firstArg as String
                    // An enabled title uses full textColor, and a disabled one uses the same
                    // colour at 0.5 alpha. For example, with the set holding only Hashrate, the
                    // Hashrate row is full colour and the Fee Rates row is dimmed.
                    TextComposables.text(
                        title,
                        null,
                        if (features.contains(title)) {
                            ColorDefaults.textColor
                        } else {
                            ColorValue.withAlpha(0.5f, ColorDefaults.textColor)
                        },
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65530
                    )
                    // The checkbox is checked exactly when the title is in the set, re-read from
                    // the state rather than from the features value above.
                    val checkedState = (featuresState.value as Set<String>).contains(title)
                    val baseColor = ColorDefaults.textColor
                    val disabledColor = ColorValue.withAlpha(0.3f, baseColor)
                    val accentColor = ColorDefaults.accentColor
                    val unspecified = ColorValue.unspecified
                    val palette = composer.consume(ColorPalettes.localPalette) as ColorScheme
                    // The default checkbox colours are built once per ColorScheme and stored on
                    // it. Later rows and recompositions reuse that set instead of resolving every
                    // token again.
                    var cachedDefaults = palette.checkboxColorsCache
                    if (cachedDefaults == null) {
                        val checkmark = ColorPalettes.fromToken(palette, CheckboxTokens.checkmark)
                        val transparent = ColorValue.transparent
                        val selectedToken = CheckboxTokens.selectedContainer
                        val selectedBox = ColorPalettes.fromToken(palette, selectedToken)
                        val disabledToken = CheckboxTokens.disabled
                        val disabledCheckedBox =
                            ColorValue.withAlpha(0.38f, ColorPalettes.fromToken(palette, disabledToken))
                        val disabledIndeterminateBox =
                            ColorValue.withAlpha(0.38f, ColorPalettes.fromToken(palette, disabledToken))
                        val checkedBorder = ColorPalettes.fromToken(palette, selectedToken)
                        val uncheckedBorder = ColorPalettes.fromToken(palette, CheckboxTokens.unselectedOutline)
                        val disabledBorder =
                            ColorValue.withAlpha(0.38f, ColorPalettes.fromToken(palette, disabledToken))
                        val disabledUncheckedBorder = ColorValue.withAlpha(
                            0.38f,
                            ColorPalettes.fromToken(palette, CheckboxTokens.disabledUnselectedOutline)
                        )
                        val disabledIndeterminateBorder =
                            ColorValue.withAlpha(0.38f, ColorPalettes.fromToken(palette, disabledToken))
                        cachedDefaults = CheckboxColorSet(
                            checkmark, transparent, selectedBox, transparent, disabledCheckedBox, transparent,
                            disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder,
                            disabledUncheckedBorder, disabledIndeterminateBorder
                        )
                        palette.checkboxColorsCache = cachedDefaults
                    }
                    val transparent = ColorValue.transparent
                    // A colour equal to 16L is unspecified and falls back to the cached defaults.
                    Checkboxes.checkbox(
                        checkedState,
                        null,
                        false,
                        CheckboxColorSet(
                            if (accentColor != 16L) accentColor else cachedDefaults.checkedCheckmarkColor,
                            if (transparent != 16L) transparent else cachedDefaults.uncheckedCheckmarkColor,
                            if (baseColor != 16L) baseColor else cachedDefaults.checkedBoxColor,
                            if (transparent != 16L) transparent else cachedDefaults.uncheckedBoxColor,
                            if (unspecified != 16L) unspecified else cachedDefaults.disabledCheckedBoxColor,
                            if (transparent != 16L) transparent else cachedDefaults.disabledUncheckedBoxColor,
                            if (unspecified != 16L) unspecified else cachedDefaults.disabledIndeterminateBoxColor,
                            if (baseColor != 16L) baseColor else cachedDefaults.checkedBorderColor,
                            if (disabledColor != 16L) disabledColor else cachedDefaults.uncheckedBorderColor,
                            if (unspecified != 16L) unspecified else cachedDefaults.disabledBorderColor,
                            if (unspecified != 16L) unspecified else cachedDefaults.disabledUncheckedBorderColor,
                            if (unspecified != 16L) unspecified else cachedDefaults.disabledIndeterminateBorderColor
                        ),
                        null,
                        composer,
                        48
                    )
                    // This closes the node started with startReusableNode, unlike the end(false)
                    // calls that close replace groups.
                    composer.end(true)
                }
                return Unit
            }

            // Dashboard settings column with a header, an 8-unit spacer, then one clickable card
            // per section title. Clicking a card runs CardToggleAction with that title, the
            // repository in firstArg and the enabled-sections state in secondArg.
            6 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val base = EmptyModifier.INSTANCE
                    val modifier = androidx.compose.foundation.layout.b_2.e(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                        16.0f
                    )
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.top, Alignments.start, composer, 0
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeFunctions.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    StateFactory.setNodeValue(composer, columnPolicy, ComposeFunctions.setMeasurePolicy)
                    StateFactory.setNodeValue(composer, localMap, ComposeFunctions.setLocalMap)
                    val setKeyHash = ComposeFunctions.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    StateFactory.setNodeValue(composer, materialized, ComposeFunctions.setModifier)
                    val titleStyle = (composer.consume(Typographies.localTypography) as Typography).titleStyle
                    TextComposables.text(
                        "Dashboard", null, ColorDefaults.headerColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleStyle, composer, 390, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(base, 8.0f))
                    // The list order sets the card order. The checkbox in kind 5 shows checked
                    // only when the enabled set contains one of these exact strings, so renaming a
                    // title here changes what it must match.
                    val sections = listOf(
                        "Block Height",
                        "Hashrate",
                        "Mempool Size",
                        "Fee Rates",
                        "Fee Distribution"
                    )
                    // All cards are emitted in a loop inside one replaceable group. end(false)
                    // closes that group before end(true) closes the column node.
                    composer.startReplaceableGroup(-1701866165)
                    for (section in sections) {
                        val sectionModifier = androidx.compose.foundation.layout.b_2.g(
                            androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                            0.0f,
                            4.0f,
                            1
                        )
                        val repository = firstArg as SettingsRepository
                        val enabledSections = secondArg as MutableState<Any?>
                        // Each card's content is a kind-5 instance for its section, wrapped by
                        // rememberLambda under one fixed key. Every card gets the same
                        // enabledSections state object.
                        Cards.card(
                            androidx.compose.foundation.c_2.c(
                                sectionModifier,
                                false,
                                null,
                                CardToggleAction(section, repository, enabledSections),
                                7
                            ),
                            null,
                            Cards.cardColors(
                                ColorValue.withAlpha(0.05f, ColorDefaults.textColor),
                                composer
                            ),
                            null,
                            null,
                            ComposableLambdas.rememberLambda(
                                -1187805156,
                                composer,
                                ComposeSwitchLambda(5, section, enabledSections)
                            ),
                            composer,
                            196608,
                            26
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                }
                return Unit
            }

            // Returns a remembered IndicationNodeModifier for the instance that firstArg creates
            // from the interaction source in secondArg. A new wrapper is built only when that
            // instance changes.
            7 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-353972293)
                val instance = (firstArg as IndicationSource).rememberInstance(secondArg as InteractionSource, composer)
                val instanceChanged = composer.changed(instance)
                var cachedWrapper = composer.rememberedValue()
                if (instanceChanged || cachedWrapper === ComposerMarkers.Empty) {
                    cachedWrapper = IndicationNodeModifier(instance)
                    composer.updateRememberedValue(cachedWrapper)
                }
                val wrapper = cachedWrapper as IndicationNodeModifier
                composer.end(false)
                return wrapper
            }

            // Content builder. A ContentRegistry is remembered once, cleared on each composition,
            // refilled by the CallbackLambda in firstArg, then rendered with the ContentState in
            // secondArg.
            8 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    var currentState = composer.rememberedValue()
                    if (currentState === ComposerMarkers.Empty) {
                        currentState = ContentRegistry()
                        composer.updateRememberedValue(currentState)
                    }
                    val registry = currentState as ContentRegistry
                    // The same registry object is reused across compositions, so clearing it first
                    // stops earlier entries from being rendered again alongside the new ones.
                    registry.entries.clear()
                    (firstArg as CallbackLambda).invoke(registry)
                    registry.render(secondArg as ContentState, composer, 0)
                }
                return Unit
            }

            else -> {
                // Drag-start handler. p1 is the current change, p2 the previous one and p3 the
                // packed slop, firstArg is the DragNode and secondArg is its velocity tracker.
                // Nothing happens unless node.canDrag accepts the change.
                val change = p1 as PointerInputChange
                val previous = p2 as PointerInputChange
                val slop = (p3 as PackedOffset).packedValue
                val node = firstArg as DragNode
                if (node.canDrag.invoke(change) as Boolean) {
                    // The first accepted change lazily creates the event channel and starts one
                    // DragEventLoop in the node's scope. While listening stays true, later changes
                    // skip the launch and only send events.
                    if (!node.listening) {
                        if (node.events == null) {
                            // Int.MAX_VALUE is the kotlinx unlimited capacity, so trySend does not
                            // fail because the buffer is full.
                            node.events = Channel(Int.MAX_VALUE)
                        }
                        node.listening = true
                        node.coroutineScope().launch(
                            block = DragEventLoop(node) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    VelocityTracking.addChange(secondArg as PointerVelocityTracker, change)
                    // The start position is the previous position minus the slop. For example,
                    // previous (50, 20) with slop (8, 0) gives (42, 20).
                    val start = PackedOffset.minus(previous.position, slop)
                    val eventChannel = node.events
                    // events is re-read from the node field. If it is null, the DragStarted event
                    // is dropped without error, though the velocity change above is still
                    // recorded.
                    if (eventChannel != null) {
                        eventChannel.trySend(DragStarted(start))
                    }
                }
                return Unit
            }
        }
    }
}
