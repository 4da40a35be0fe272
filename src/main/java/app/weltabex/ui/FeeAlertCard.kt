package app.weltabex.ui

import I.*
import L.*
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.theme.ColorDefaults
import com.example.mempal.model.FeeRateType

/**
 * Alert card body: a title row with the on/off switch and a description, then the threshold, rate
 * type and interval inputs, shown only while enabled.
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
    // When the change flags show nothing relevant changed and the composer allows skipping, the
    // whole body is skipped.
    if ((changed and 0x51) == 16 && composer.x()) {
      composer.L()
    } else {
      val companion = Y.m_2.a
      val fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
      val outerPadding = 16f
      val paddedModifier = androidx.compose.foundation.layout.b_2.h(fillWidth, outerPadding, 12f, outerPadding, outerPadding)
      val spacing = 8f
      val columnArrangement = w.j_2.g(spacing)
      val start = Y.b_2.m
      val columnPolicy = w.r_2.a(columnArrangement, start, composer, 6)
      val columnKeyHash = composer.P
      val columnLocalMap = composer.m()
      val columnModifier = Y.a_2.d(composer, paddedModifier)
      val nodeFactory = x0.j_2.b
      composer.T()
      if (composer.O) {
        composer.l(nodeFactory)
      } else {
        composer.c0()
      }
      val setMeasurePolicy = x0.j_2.e
      L.d_2.G(composer, columnPolicy, setMeasurePolicy)
      val setLocalMap = x0.j_2.d
      L.d_2.G(composer, columnLocalMap, setLocalMap)
      val setKeyHash = x0.j_2.f
      if (composer.O || composer.G() != columnKeyHash) {
        kotlin.text.a_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      val setModifier = x0.j_2.c
      L.d_2.G(composer, columnModifier, setModifier)
      val rowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
      val rowPolicy = w.N_2.a(w.j_2.e, Y.b_2.k, composer, 54)
      val rowKeyHash = composer.P
      val rowLocalMap = composer.m()
      val rowMaterialized = Y.a_2.d(composer, rowModifier)
      composer.T()
      if (composer.O) {
        composer.l(nodeFactory)
      } else {
        composer.c0()
      }
      L.d_2.G(composer, rowPolicy, setMeasurePolicy)
      L.d_2.G(composer, rowLocalMap, setLocalMap)
      if (composer.O || composer.G() != rowKeyHash) {
        kotlin.text.a_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      L.d_2.G(composer, rowMaterialized, setModifier)
      val typographyLocal = I.J1_2.a
      val titleStyle = (composer.k(typographyLocal) as Typography).e
      val accent = ColorDefaults.accent
      I.C1_2.b("Fee Rates", null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 390,
        0, 65530)
      val thumbColor = f0.t_2.d
      val outlineColor = f0.t_2.c
      val switchColors = I.g1_2.i(thumbColor, accent, accent, outlineColor, ColorDefaults.switchTrackColor, outlineColor, composer, 65416)
      val isEnabled = `$isEnabled`
      androidx.compose.material3.a_2.a(isEnabled, `$onToggle`, null, null, false, switchColors, null, composer, 0, 92)
      // Closes the title row, so the description sits below it in the column.
      composer.p(true)
      val isRising = `$isRising`
      // With isRising true this reads "Get notified when fee rates rise above threshold."
      val description = kotlin.text.a_2.i("Get notified when fee rates ", if (isRising) "rise above" else "fall below",
        " threshold.")
      val descriptionStyle = (composer.k(typographyLocal) as Typography).h
      I.C1_2.b(description, null, ColorDefaults.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 384, 0,
        65530)
      // The enabled section sits in its own group, so the group structure stays the same when the
      // switch toggles.
      composer.R(1025177173)
      // The alert settings are only shown while the alert is enabled
      if (isEnabled) {
        val settingsPolicy = w.r_2.a(w.j_2.g(spacing), start, composer, 6)
        val settingsKeyHash = composer.P
        val settingsLocalMap = composer.m()
        val settingsModifier = Y.a_2.d(composer, companion)
        composer.T()
        if (composer.O) {
          composer.l(nodeFactory)
        } else {
          composer.c0()
        }
        L.d_2.G(composer, settingsPolicy, setMeasurePolicy)
        L.d_2.G(composer, settingsLocalMap, setLocalMap)
        if (composer.O || composer.G() != settingsKeyHash) {
          kotlin.text.a_2.n(settingsKeyHash, composer, settingsKeyHash, setKeyHash)
        }
        L.d_2.G(composer, settingsModifier, setModifier)
        AlertModeSelector(isRising, `$onModeChange`, null, composer, 0)
        val thresholdState = `$thresholdState`
        // Zero is shown as an empty field rather than "0", so a cleared field and zero look the
        // same.
        val thresholdText = if (thresholdState.g() == 0) "" else thresholdState.g().toString()
        composer.R(541049346)
        val thresholdChanged = composer.f(thresholdState)
        val onThresholdChange = `$onThresholdChange`
        val thresholdInvalid = thresholdChanged or composer.h(onThresholdChange)
        var thresholdHandler = composer.G()
        val empty = L.l_2.a
        // The handler is rebuilt when the threshold state or its callback changes, or when nothing
        // has been stored yet; otherwise the remembered one is reused.
        if (thresholdInvalid || thresholdHandler == empty) {
          thresholdHandler = A.W_2(21, onThresholdChange, thresholdState)
          composer.Z(thresholdHandler)
        }
        val onThresholdInput = thresholdHandler as (String) -> Unit
        composer.p(false)
        NumberInputField(thresholdText, onThresholdInput, "Threshold (sat/vB)", null, composer, 384)
        val menuExpandedState = `$isMenuExpandedState`
        val expanded = menuExpandedState.value as Boolean
        composer.R(541050053)
        var expandedHandler = composer.G()
        // This handler is created only when nothing is stored, then reused on every later pass.
        if (expandedHandler == empty) {
          expandedHandler = A.M0_2(menuExpandedState, 1)
          composer.Z(expandedHandler)
        }
        val onExpandedChange = expandedHandler as (Boolean) -> Unit
        composer.p(false)
        val onRateTypeChange = `$onRateTypeChange`
        val feeRateType = `$feeRateType`
        // The menu content gets the current rate type, the expanded state and the callback, so a
        // pick can both report the type and close the menu.
        I.k0_2.a(expanded, onExpandedChange, null, T.p_2.b(-329463122, composer, FeeRateMenuContent(feeRateType, menuExpandedState, onRateTypeChange, 0)), composer, 3120, 4)
        val interval = `$intervalMinutes`
        // An interval of zero shows as an empty field, as the threshold does.
        val intervalText = if (interval == 0) "" else interval.toString()
        composer.R(541053156)
        val onIntervalChange = `$onIntervalChange`
        val intervalInvalid = composer.h(onIntervalChange)
        var intervalHandler = composer.G()
        // The handler is rebuilt only when the interval callback changes or nothing has been
        // stored yet.
        if (intervalInvalid || intervalHandler == empty) {
          intervalHandler = A.b_2(17, onIntervalChange)
          composer.Z(intervalHandler)
        }
        val onIntervalInput = intervalHandler as (String) -> Unit
        composer.p(false)
        NumberInputField(intervalText, onIntervalInput, "Check Interval (minutes)", null, composer, 384)
        // Closes the settings column; the next two calls close the enabled group and then the
        // outer column.
        composer.p(true)
      }
      composer.p(false)
      composer.p(true)
    }
  }
}
