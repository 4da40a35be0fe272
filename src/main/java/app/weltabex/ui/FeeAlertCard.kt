/*
 * Composes the body of a fee-rate alert card as a column. A title row holds the heading and an
 * enable switch, followed by a description worded for the rising or falling mode. Only while
 * enabled, a nested column adds the mode selector, the threshold field, the rate-type dropdown and
 * the interval field. Each layout node is emitted by hand: start a reusable node, create or reuse
 * it, set the measure policy, locals, key hash and modifier, then close it with endNode. Input
 * handlers are remembered and rebuilt only when what they capture changes.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults
import app.ui.TextComposables
import com.example.mempal.model.FeeRateType
import composable.ComposableLambdaFactory
import layout.ColumnPolicies
import layout.RowPolicies
import material.Typographies
import node.ComposeFunctions
import runtime.ComposeUtils

/**
 * The two state holders are read during composition, so changes to them recompose this body; the
 * plain values are fixed per instance and the callbacks are handed on to controls and input
 * handlers.
 */
internal class FeeAlertCard(
  private val `$isRising`: Boolean,
  private val `$isEnabled`: Boolean,
  private val `$onToggle`: ValueCallback,
  private val `$onModeChange`: ValueCallback,
  private val `$thresholdState`: MutableIntState,
  private val `$onThresholdChange`: ValueCallback,
  private val `$intervalMinutes`: Int,
  private val `$onIntervalChange`: ValueCallback,
  private val `$isMenuExpandedState`: MutableState<Boolean>,
  private val `$feeRateType`: FeeRateType,
  private val `$onRateTypeChange`: ValueCallback,
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(
    `$this$Card`: ColumnScope,
    composer: Composer,
    changed: Int,
  ) {
    // When the masked changed bits equal 16 and the composer allows skipping, the whole body is
    // skipped and the previous output kept.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val companion = Modifier
      val fillWidth = companion.fillMaxWidth(1.0f)
      val outerPadding = 16f
      // Padding is 16 dp at start, end and bottom but 12 dp on top.
      val paddedModifier = fillWidth.padding(outerPadding.dp, 12.dp, outerPadding.dp, outerPadding.dp)
      val spacing = 8f
      val columnArrangement = Arrangement.spacedBy(spacing.dp)
      val start = Alignment.Start
      // Outer column: children start-aligned with 8 dp between them.
      val columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, start, composer, 6)
      val columnKeyHash = composer.compoundKeyHash
      val columnLocalMap = composer.currentCompositionLocalMap
      val columnModifier = composer.materialize(paddedModifier)
      val nodeFactory = ComposeFunctions.constructor
      composer.startReusableNode()
      // On first composition a new layout node is created; on recomposition the node already at
      // this position is reused.
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeFunctions.setMeasurePolicy
      ComposeUtils.update(composer, columnPolicy, setMeasurePolicy)
      val setLocalMap = ComposeFunctions.setLocalMap
      ComposeUtils.update(composer, columnLocalMap, setLocalMap)
      val setKeyHash = ComposeFunctions.setCompositeKeyHash
      // The key hash is applied only on insertion or when it differs from the remembered value, so
      // unchanged recompositions skip the apply.
      if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        composer.updateRememberedValue(columnKeyHash)
        composer.apply(columnKeyHash, setKeyHash)
      }
      val setModifier = ComposeFunctions.setModifier
      ComposeUtils.update(composer, columnModifier, setModifier)
      val rowModifier = companion.fillMaxWidth(1.0f)
      // SpaceBetween puts the title at the start and the switch at the end, both centered
      // vertically.
      val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
      val rowKeyHash = composer.compoundKeyHash
      val rowLocalMap = composer.currentCompositionLocalMap
      val rowMaterialized = composer.materialize(rowModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      ComposeUtils.update(composer, rowPolicy, setMeasurePolicy)
      ComposeUtils.update(composer, rowLocalMap, setLocalMap)
      if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        composer.updateRememberedValue(rowKeyHash)
        composer.apply(rowKeyHash, setKeyHash)
      }
      ComposeUtils.update(composer, rowMaterialized, setModifier)
      val typographyLocal = Typographies.localTypography
      // The style comes from the typography composition local, so the title follows the current
      // theme's headlineMedium.
      val titleStyle = (composer.consume(typographyLocal) as Typography).headlineMedium
      val accent = ColorDefaults.accent
      TextComposables.text("Fee Rates", null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 390,
        0, 65530)
      val thumbColor = Color.White
      val outlineColor = Color.Gray
      val switchColors = I.g1_2.i(thumbColor, accent, accent, outlineColor, ColorDefaults.switchTrackColor, outlineColor, composer, 65416)
      val isEnabled = `$isEnabled`
      androidx.compose.material3.a_2.a(isEnabled, `$onToggle`, null, null, false, switchColors, null, composer, 0, 92)
      // Closes the title row; the description and settings that follow are children of the outer
      // column.
      composer.endNode()
      val isRising = `$isRising`
      // Example: rising gives "Get notified when fee rates rise above threshold."; otherwise the
      // wording is "fall below".
      val description = "Get notified when fee rates " + (if (isRising) "rise above" else "fall below") +
        " threshold."
      val descriptionStyle = (composer.consume(typographyLocal) as Typography).titleMedium
      TextComposables.text(description, null, ColorDefaults.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 384, 0,
        65530)
      // The replace group brackets the enabled-only section, so switching the alert on or off
      // inserts or removes just this block.
      composer.startReplaceGroup(1025177173)
      // The alert settings are only shown while the alert is enabled
      if (isEnabled) {
        // Same 8 dp spacing and start alignment as the outer column, with the plain Modifier and
        // no padding of its own.
        val settingsPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), start, composer, 6)
        val settingsKeyHash = composer.compoundKeyHash
        val settingsLocalMap = composer.currentCompositionLocalMap
        val settingsModifier = composer.materialize(companion)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        ComposeUtils.update(composer, settingsPolicy, setMeasurePolicy)
        ComposeUtils.update(composer, settingsLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != settingsKeyHash) {
          composer.updateRememberedValue(settingsKeyHash)
          composer.apply(settingsKeyHash, setKeyHash)
        }
        ComposeUtils.update(composer, settingsModifier, setModifier)
        AlertModeSelector(isRising, `$onModeChange`, null, composer, 0)
        val thresholdState = `$thresholdState`
        // A threshold of 0 shows as an empty field rather than "0"; 25 shows as "25".
        val thresholdText = if (thresholdState.intValue == 0) "" else thresholdState.intValue.toString()
        composer.startReplaceGroup(541049346)
        val thresholdChanged = composer.changed(thresholdState)
        val onThresholdChange = `$onThresholdChange`
        // Using or instead of || runs both change checks on every pass; the handler is rebuilt
        // when either the state object or the callback instance differs.
        val thresholdInvalid = thresholdChanged or composer.changedInstance(onThresholdChange)
        var thresholdHandler = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty means nothing has been remembered at this slot yet, as on first
        // composition.
        if (thresholdInvalid || thresholdHandler == empty) {
          thresholdHandler = ThresholdInputHandler(21, onThresholdChange, thresholdState)
          composer.updateRememberedValue(thresholdHandler)
        }
        val onThresholdInput = thresholdHandler as (String) -> Unit
        composer.endReplaceGroup()
        NumberInputField(thresholdText, onThresholdInput, "Threshold (sat/vB)", null, composer, 384)
        val menuExpandedState = `$isMenuExpandedState`
        // Reading the state value here subscribes this body, so opening or closing the menu
        // recomposes it.
        val expanded = menuExpandedState.value as Boolean
        composer.startReplaceGroup(541050053)
        var expandedHandler = composer.rememberedValue()
        // Built only when nothing is remembered yet; with no change check, later recompositions
        // reuse the same handler.
        if (expandedHandler == empty) {
          expandedHandler = ExpandedChangeHandler(menuExpandedState, 1)
          composer.updateRememberedValue(expandedHandler)
        }
        val onExpandedChange = expandedHandler as (Boolean) -> Unit
        composer.endReplaceGroup()
        val onRateTypeChange = `$onRateTypeChange`
        val feeRateType = `$feeRateType`
        // The menu content is a composable lambda wrapping FeeRateMenuContent, built from the
        // current rate type, the menu state and the rate-type callback; expanded and its handler
        // are passed alongside.
        I.k0_2.a(expanded, onExpandedChange, null, ComposableLambdaFactory.create(-329463122, composer, FeeRateMenuContent(feeRateType, menuExpandedState, onRateTypeChange, 0)), composer, 3120, 4)
        val interval = `$intervalMinutes`
        // As with the threshold, 0 minutes shows as an empty field.
        val intervalText = if (interval == 0) "" else interval.toString()
        composer.startReplaceGroup(541053156)
        val onIntervalChange = `$onIntervalChange`
        // This handler captures only the callback, so it is rebuilt when the callback instance
        // changes, not when the interval does.
        val intervalInvalid = composer.changedInstance(onIntervalChange)
        var intervalHandler = composer.rememberedValue()
        if (intervalInvalid || intervalHandler == empty) {
          intervalHandler = IntervalInputHandler(17, onIntervalChange)
          composer.updateRememberedValue(intervalHandler)
        }
        val onIntervalInput = intervalHandler as (String) -> Unit
        composer.endReplaceGroup()
        NumberInputField(intervalText, onIntervalInput, "Check Interval (minutes)", null, composer, 384)
        // Closes the settings column, still inside the replace group.
        composer.endNode()
      }
      composer.endReplaceGroup()
      composer.endNode()
    }
  }
}
