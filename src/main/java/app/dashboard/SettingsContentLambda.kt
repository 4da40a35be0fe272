/*
 * Bundles several Compose callbacks for settings and navigation into one Function3: caseIndex
 * picks the body, and captured holds the single value that body closes over. Cases 1 and 0 work as
 * a pair. Case 1 runs during composition, keeps a remembered TextSizeCache current, and returns a
 * layout modifier that delegates to a case-0 instance. That instance clamps the cached minimum
 * size into each measurement's constraints. Cases 2, 7 and the default branch build remembered
 * modifiers, cases 3 to 5 emit UI, and case 6 feeds drag positions to a velocity tracker.
 * Composable branches read slots positionally through rememberedValue, so reordering or adding
 * remembered values shifts every later slot.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.TextComposables
import com.example.mempal.repository.SettingsRepository
import composablelambda.ComposableLambdas
import font.FontResolver
import font.FontResolverImpl
import font.FontWeight
import kotlin.jvm.internal.Lambda
import layout.MeasureScope
import layout.Measurable
import layoutscope.Arrangements
import layoutscope.ColumnLayout
import layoutscope.InsetsPaddingModifier
import layoutscope.OffsetElement
import layoutscope.RowLayout
import material.DropdownMenus
import material.ExpandToggleLambda
import material.NavigationBars
import material.NavigationItemDefaults
import material.ProgressIndicators
import material.captionStyle
import material.cardTitleStyle
import material.headerStyle
import material.TypographyLocals
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.EmptyModifier
import node.ComposeFunctions
import platform.Inspection
import platform.Locals
import runtime.ComposerConstants
import runtime.Effects
import runtime.States
import runtime.changedBoolean
import runtime.currentLocalMap
import runtime.end
import screens.NavigationIcons
import screens.SelectTabLambda
import screens.TimeUnitEffect
import screens.TimeUnitMenuContent
import text.TextStyle
import textinput.DensityLambda
import textinput.MagnifierDefaults
import textinput.SelectionState
import textstyles.TextStyles
import app.theme.AppColors
import unit.ConstraintsBox
import unit.PackedSize

// Several three-argument lambdas sharing one class; caseIndex selects the body.
class SettingsContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

  /**
   * p1, p2 and p3 mean different things per case: scope, measurable and constraints for case 0;
   * receiver, composer and change flags for the composable cases; only the pointer change for case
   * 6. Every branch casts its arguments and captured without checks, so a wrong caseIndex or
   * argument type throws ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val emptyModifier = EmptyModifier.INSTANCE
    val centerVertically = Alignments.centerVertically
    // empty is the marker rememberedValue returns for a slot never written; each branch compares
    // against it with === to detect the first composition of that slot.
    val empty = ComposerConstants.empty
    // Any caseIndex outside 0 to 7 falls through to the insets branch, which casts captured to
    // WindowInsets.
    when (caseIndex) {
      0 -> {
        // Measures the content with its minimum size clamped into the incoming constraints.
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = (p3 as ConstraintsBox).value
        // minSize packs the width in its upper 32 bits and the height in its lower 32 bits.
        val minSize = (captured as TextSizeCache).minSize
        // Example: minSize = (100 shl 32) or 40, with constraints of width 0..80 and height
        // 0..200, yields a clamped width of 80 and height of 40, which are passed to
        // ConstraintsBox.copy.
        val placeable = measurable.measure(
          ConstraintsBox.copy(
            constraints,
            (minSize shr 32).toInt().coerceIn(ConstraintsBox.minWidth(constraints), ConstraintsBox.maxWidth(constraints)),
            0,
            (minSize and 0xffffffffL).toInt().coerceIn(ConstraintsBox.minHeight(constraints), ConstraintsBox.maxHeight(constraints)),
            0,
            10
          )
        )
        // The layout takes the placeable's own size, and PlaceLambda handles placing that
        // placeable.
        return MeasureScope.layoutWith(scope, placeable.width, placeable.height, PlaceLambda(placeable, 0))
      }
      1 -> {
        // Builds a layout modifier that keeps the minimum size of the captured text style up to date.
        val composer = p2 as Composer
        // This group is closed by composer.end(false) just before returning, and every remembered
        // value below lives inside it.
        composer.startReplaceGroup(1582736677)
        val density = composer.consume(Locals.localDensity) as Density
        val fontResolver = composer.consume(Locals.localFontResolver) as FontResolver
        val layoutDirection = composer.consume(Locals.localLayoutDirection) as LayoutDirection
        val style = captured as TextStyle
        // Uses or rather than || so both changed calls always run and each records its current
        // value in its slot. The style is re-resolved only when the raw style or the direction
        // changes.
        val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
        var resolvedStyleSlot = composer.rememberedValue()
        if (styleChanged || resolvedStyleSlot === empty) {
          resolvedStyleSlot = TextStyles.resolveDefaults(style, layoutDirection)
          composer.updateRememberedValue(resolvedStyleSlot)
        }
        val resolvedStyle = resolvedStyleSlot as TextStyle
        val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
        var typefaceSlot = composer.rememberedValue()
        if (fontChanged || typefaceSlot === empty) {
          val spanStyle = resolvedStyle.spanStyle
          val fontFamily = spanStyle.fontFamily
          // Missing attributes fall back to FontWeight.NORMAL, style value 0 and synthesis value 1
          // before resolution.
          val fontWeight = spanStyle.fontWeight ?: FontWeight.NORMAL
          val fontStyle = spanStyle.fontStyle
          val fontStyleValue = fontStyle?.value ?: 0
          val fontSynthesis = spanStyle.fontSynthesis
          val fontSynthesisValue = fontSynthesis?.value ?: 1
          // The resolver supplied by the composition local must be a FontResolverImpl, or this
          // cast throws.
          typefaceSlot = (fontResolver as FontResolverImpl).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
          composer.updateRememberedValue(typefaceSlot)
        }
        val typefaceState = typefaceSlot as State<Any?>
        var cacheSlot = composer.rememberedValue()
        // The cache is remembered with no key, so one instance lives for the group, and later
        // input changes mutate it in place instead of replacing it.
        if (cacheSlot === empty) {
          val initialTypeface = typefaceState.value
          val newCache = TextSizeCache()
          cacheSlot = newCache
          newCache.layoutDirection = layoutDirection
          newCache.density = density
          newCache.fontResolver = fontResolver
          newCache.textStyle = style
          newCache.resolvedFont = initialTypeface
          newCache.minSize = TextMeasureUtils.computeMinSize(style, density, fontResolver)
          composer.updateRememberedValue(cacheSlot)
        }
        val cache = cacheSlot as TextSizeCache
        // Reading the State's value during composition subscribes this group, so a new typeface
        // triggers recomposition and reaches the comparison below.
        val typeface = typefaceState.value
        // Any differing input recomputes minSize from the resolved style. layoutDirection is
        // compared by identity, the other inputs with equals.
        if (layoutDirection !== cache.layoutDirection || density != cache.density || fontResolver != cache.fontResolver
          || resolvedStyle != cache.textStyle || typeface != cache.resolvedFont) {
          cache.layoutDirection = layoutDirection
          cache.density = density
          cache.fontResolver = fontResolver
          cache.textStyle = resolvedStyle
          cache.resolvedFont = typeface
          cache.minSize = TextMeasureUtils.computeMinSize(resolvedStyle, density, fontResolver)
        }
        // The cache instance stays the same, so the case-0 lambda is normally built once. It reads
        // cache.minSize at measure time, so the in-place updates above still reach measurement.
        val cacheChanged = composer.changedInstance(cache)
        var measureSlot = composer.rememberedValue()
        if (cacheChanged || measureSlot === empty) {
          measureSlot = SettingsContentLambda(0, cache)
          composer.updateRememberedValue(measureSlot)
        }
        // Each measure pass is forwarded to the remembered case-0 lambda, with this MeasureScope
        // passed as its first argument.
        val result = emptyModifier.layout { measurable, constraints -> (measureSlot as Function3<Any?, Any?, Any?, Any?>)(this, measurable, constraints) as MeasureResult }
        composer.end(false)
        return result
      }
      2 -> {
        // Composes a modifier that tracks the selection position and the measured size.
        val receiver = p1 as Modifier
        val composer = p2 as Composer
        composer.startReplaceGroup(1980580247)
        val density = composer.consume(Locals.localDensity) as Density
        // One size holder, starting at PackedSize(0L) and remembered without a key, is shared by
        // the position lambda and the size callback below.
        var sizeSlot = composer.rememberedValue()
        if (sizeSlot === empty) {
          sizeSlot = States.mutableStateOf(PackedSize(0L))
          composer.updateRememberedValue(sizeSlot)
        }
        val sizeState = sizeSlot as MutableState<Any?>
        val selectionState = captured as SelectionState
        val selectionChanged = composer.changedInstance(selectionState)
        var positionSlot = composer.rememberedValue()
        // The position lambda is rebuilt only when a different SelectionState instance arrives.
        if (selectionChanged || positionSlot === empty) {
          positionSlot = StateLambda(2, selectionState, sizeState)
          composer.updateRememberedValue(positionSlot)
        }
        val position = positionSlot as Function0<Any?>
        val densityChanged = composer.changed(density)
        var sizeUpdaterSlot = composer.rememberedValue()
        // The size callback captures the density, so it is rebuilt whenever the density changes.
        if (densityChanged || sizeUpdaterSlot === empty) {
          sizeUpdaterSlot = DensityLambda(density, sizeState, 1)
          composer.updateRememberedValue(sizeUpdaterSlot)
        }
        val onSizeChanged = sizeUpdaterSlot as Function1<Any?, Any?>
        val magnifierSpring = MagnifierDefaults.springSpec
        val factory = SizeTrackingModifier(position, onSizeChanged)
        // A new factory is made on every pass but only wraps the remembered lambdas. composed
        // defers building the modifier until it is materialized.
        val result = ComposedModifiers.composed(receiver, Inspection.noInspectorInfo, factory)
        composer.end(false)
        return result
      }
      3 -> {
        // Card content: a small progress indicator followed by the captured text.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body is skipped only when the composer is skipping and the flags masked with 0x51
        // equal 16. Otherwise the row node is emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val rowModifier = emptyModifier.fillMaxWidth(1.0f).padding(12.dp)
          val rowPolicy = RowLayout.measurePolicy(Arrangements.rowSpaced, centerVertically, composer, 54)
          val keyHash = composer.compoundKeyHash
          val localMap = composer.currentLocalMap()
          val materialized = ComposedModifiers.materialize(composer, rowModifier)
          val factory = ComposeFunctions.constructor
          composer.startReusableNode()
          // A node is created only on first insertion. On recomposition the existing node is
          // reused and only changed properties are reapplied.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          States.setNodeProperty(composer, rowPolicy, ComposeFunctions.setMeasurePolicy)
          States.setNodeProperty(composer, localMap, ComposeFunctions.setLocalMap)
          val setKeyHash = ComposeFunctions.setCompositeKeyHash
          // The key hash is applied to the node only when inserting or when it differs from the
          // value remembered in this slot.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
          }
          States.setNodeProperty(composer, materialized, ComposeFunctions.setModifier)
          ProgressIndicators.circular(emptyModifier.size(16.dp).padding(end = 8.dp), AppColors.primary, 2f, 0L, 0, composer, 438)
          val titleStyle = (composer.consume(TypographyLocals.localTypography) as Typography).cardTitleStyle
          val textColor = AppColors.onSurface
          // captured must be a String. It is drawn after the 16dp indicator in onSurface color,
          // using the card title style from the current Typography.
          TextComposables.text(captured as String, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            composer, 384, 0, 65530)
          // end(true) closes the row node opened by startReusableNode.
          composer.end(true)
        }
        return Unit
      }
      4 -> {
        // Navigation bar with three tabs bound to the captured selected index.
        val scope = p1 as RowScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // If the caller left the scope bits unset, they are filled in here: 4 when the RowScope
        // changed, 2 when not.
        if ((changed and 0xe) == 0) {
          changed = changed or if (!composer.changed(scope)) 2 else 4
        }
        if ((changed and 0x5b) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val selectedTab = captured as MutableIntState
          // A tab is selected when intValue equals its index, 0, 1 or 2. Reading intValue here
          // makes the bar recompose on each selection change.
          val firstSelected = selectedTab.intValue == 0
          // Each click lambda sits in its own replaceable group with a distinct key, so the three
          // remembered lambdas never share a slot.
          composer.startReplaceableGroup(883908926)
          var firstClickSlot = composer.rememberedValue()
          // Remembered with no key. The lambda captures the MutableIntState holder, so selection
          // changes reach it without rebuilding.
          if (firstClickSlot === empty) {
            firstClickSlot = SelectTabLambda(selectedTab, 0)
            composer.updateRememberedValue(firstClickSlot)
          }
          val onFirstClick = firstClickSlot as Function0<Any?>
          composer.end(false)
          val firstIcon = NavigationIcons.firstTabIcon
          val firstLabel = NavigationIcons.firstTabLabel
          val primary = AppColors.primary
          val indicator = AppColors.indicator
          val onSurface = AppColors.onSurface
          val firstColors = NavigationItemDefaults.colors(primary, primary, indicator, onSurface, onSurface, composer)
          // Keeps the scope bits from changed and adds fixed bits for the other arguments. The
          // same value is reused for all three items.
          val itemChanged = (changed and 0xe) or 0x180d80
          NavigationBars.item(scope, firstSelected, onFirstClick, firstIcon, null, false, firstLabel, false, firstColors, null, composer, itemChanged)
          val secondSelected = selectedTab.intValue == 1
          composer.startReplaceableGroup(883909737)
          var secondClickSlot = composer.rememberedValue()
          if (secondClickSlot === empty) {
            secondClickSlot = SelectTabLambda(selectedTab, 1)
            composer.updateRememberedValue(secondClickSlot)
          }
          val onSecondClick = secondClickSlot as Function0<Any?>
          composer.end(false)
          NavigationBars.item(scope, secondSelected, onSecondClick, NavigationIcons.secondTabIcon, null, false, NavigationIcons.secondTabLabel, false,
            NavigationItemDefaults.colors(primary, primary, indicator, onSurface, onSurface, composer), null, composer, itemChanged)
          val thirdSelected = selectedTab.intValue == 2
          composer.startReplaceableGroup(883910545)
          var thirdClickSlot = composer.rememberedValue()
          if (thirdClickSlot === empty) {
            thirdClickSlot = SelectTabLambda(selectedTab, 2)
            composer.updateRememberedValue(thirdClickSlot)
          }
          val onThirdClick = thirdClickSlot as Function0<Any?>
          composer.end(false)
          NavigationBars.item(scope, thirdSelected, onThirdClick, NavigationIcons.thirdTabIcon, null, false, NavigationIcons.thirdTabLabel, false,
            NavigationItemDefaults.colors(primary, primary, indicator, onSurface, onSurface, composer), null, composer, itemChanged)
        }
        return Unit
      }
      5 -> {
        // Notification settings card: interval unit picker, only enabled for a saved custom server.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val columnModifier = emptyModifier.fillMaxWidth(1.0f).padding(16.dp)
          // The outer column fills the width with 16dp padding, and the header row, the unit
          // picker and the hint stack inside it.
          val columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnTop, Alignments.start, composer, 0)
          val columnKeyHash = composer.compoundKeyHash
          val columnLocals = composer.currentLocalMap()
          val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
          val factory = ComposeFunctions.constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeFunctions.setMeasurePolicy
          States.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
          val setLocalMap = ComposeFunctions.setLocalMap
          States.setNodeProperty(composer, columnLocals, setLocalMap)
          val setKeyHash = ComposeFunctions.setCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setKeyHash)
          }
          val setModifier = ComposeFunctions.setModifier
          States.setNodeProperty(composer, columnMaterialized, setModifier)
          val rowPolicy = RowLayout.measurePolicy(Arrangements.rowStart, centerVertically, composer, 48)
          val rowKeyHash = composer.compoundKeyHash
          val rowLocals = composer.currentLocalMap()
          val rowMaterialized = ComposedModifiers.materialize(composer, emptyModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          States.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
          States.setNodeProperty(composer, rowLocals, setLocalMap)
          if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setKeyHash)
          }
          States.setNodeProperty(composer, rowMaterialized, setModifier)
          val typographyLocal = TypographyLocals.localTypography
          val headerStyle = (composer.consume(typographyLocal) as Typography).headerStyle
          TextComposables.text("Notifications", null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, headerStyle, composer, 390, 0, 65530)
          // Closes only the header row node; the column stays open until the final end(true).
          composer.end(true)
          composer.startReplaceableGroup(-960001965)
          // Whether the dropdown is open, starting closed. It is shared with the toggle and the
          // menu content.
          var expandedSlot = composer.rememberedValue()
          if (expandedSlot === empty) {
            expandedSlot = States.mutableStateOf(false)
            composer.updateRememberedValue(expandedSlot)
          }
          val expanded = expandedSlot as MutableState<Any?>
          composer.end(false)
          val repository = captured as SettingsRepository
          // A server counts as custom when the stored URL matches neither of the two built-in
          // addresses.
          val usesCustomServer = repository.getApiUrl() != "https://mempool.space"
            && repository.getApiUrl() != "http://mempoolhqx4isw62xs7abwphsq7ldayuidyx2v2oethdhhj6mlo2r6ad.onion"
          val needsRestartForServer = repository.needsRestartForServer()
          // Example: a custom URL whose change still needs a restart gives true and true, so
          // enabled is false.
          val enabled = usesCustomServer && !needsRestartForServer
          composer.startReplaceableGroup(-960001409)
          var timeUnitSlot = composer.rememberedValue()
          // Runs only on first composition. When disabled, "minutes" is saved to the repository
          // and used as the initial unit; otherwise the stored unit is loaded. Later changes of
          // enabled do not rerun this block.
          if (timeUnitSlot === empty) {
            if (!enabled) {
              repository.saveNotificationTimeUnit("minutes")
              timeUnitSlot = States.mutableStateOf("minutes")
            } else {
              timeUnitSlot = States.mutableStateOf(repository.getNotificationTimeUnit())
            }
            composer.updateRememberedValue(timeUnitSlot)
          }
          val timeUnit = timeUnitSlot as MutableState<Any?>
          composer.end(false)
          // enabled is passed both to launchedEffect and into TimeUnitEffect, which also holds the
          // unit state and the repository.
          Effects.launchedEffect(composer, enabled, TimeUnitEffect(enabled, timeUnit, repository))
          val isExpanded = expanded.value as Boolean
          composer.startReplaceableGroup(-960000597)
          val enabledChanged = composer.changedBoolean(enabled)
          var expandToggleSlot = composer.rememberedValue()
          // The toggle captures enabled, so it is rebuilt when enabled changes; changedBoolean
          // records the new value in its slot.
          if (enabledChanged || expandToggleSlot === empty) {
            expandToggleSlot = ExpandToggleLambda(enabled, 1, expanded)
            composer.updateRememberedValue(expandToggleSlot)
          }
          val onExpandedChange = expandToggleSlot as Function1<Any?, Any?>
          composer.end(false)
          DropdownMenus.menuBox(isExpanded, onExpandedChange, null,
            ComposableLambdas.remember(-1343129498, composer, TimeUnitMenuContent(timeUnit, enabled, expanded, repository)), composer, 3072, 4)
          // The checks run in priority order: not custom, then a pending restart, then the current
          // unit. Example: a saved custom server with the unit set to "seconds" shows the seconds
          // message. The default server always shows the first message, whatever the unit.
          val hint = if (!usesCustomServer)
            "To prevent excessive data requests to mempool.space, this option is only available when using a custom server."
          else if (needsRestartForServer) "Save a custom server to enable this option."
          else if ((timeUnit.value as String) == "seconds")
            "Notification interval will be set to seconds."
          else "Notification interval will be set to minutes."
          val captionStyle = (composer.consume(typographyLocal) as Typography).captionStyle
          val hintColor = AppColors.onSurface
          TextComposables.text(hint, emptyModifier.padding(start = 12.dp, top = 4.dp), hintColor, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 0, 65528)
          // Closes the column node. Together with the earlier end(true), it matches the two
          // startReusableNode calls.
          composer.end(true)
        }
        return Unit
      }
      6 -> {
        // Feeds the pointer position of each drag change into the tracker.
        val change = p2 as PointerInputChange
        // p1 is unused. Each call appends the change's position to the velocity tracker of the
        // captured DragTracker.
        val position = change.position
        (captured as DragTracker).velocityTracker.addPosition(position)
        return Unit
      }
      7 -> {
        val composer = p2 as Composer
        composer.startReplaceGroup(-1608161351)
        val onOffset = captured as Function1<Any?, Any?>
        // changed compares the callback with equals. An unequal callback yields a new
        // OffsetElement; otherwise the remembered one is returned.
        val offsetChanged = composer.changed(onOffset)
        var elementSlot = composer.rememberedValue()
        if (offsetChanged || elementSlot === empty) {
          elementSlot = OffsetElement(onOffset)
          composer.updateRememberedValue(elementSlot)
        }
        val element = elementSlot as OffsetElement
        composer.end(false)
        return element
      }
      else -> {
        val composer = p2 as Composer
        composer.startReplaceGroup(-1415685722)
        val insets = captured as WindowInsets
        val insetsChanged = composer.changed(insets)
        var paddingSlot = composer.rememberedValue()
        // A new InsetsPaddingModifier is built only when the insets compare unequal to the
        // previous ones; otherwise the remembered instance is returned.
        if (insetsChanged || paddingSlot === empty) {
          paddingSlot = InsetsPaddingModifier(insets)
          composer.updateRememberedValue(paddingSlot)
        }
        val padding = paddingSlot as InsetsPaddingModifier
        composer.end(false)
        return padding
      }
    }
  }
}
