package app.weltabex.ui

import I.*
import L.*
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.ColorDefaults

// Card content: icon and heading row, optional subtitle and warning, then the value, a custom slot or a loading hint.
internal class WarningCard(
  private val `$isDimmed`: Boolean,
  private val `$content`: String?,
  private val `$contentSlot`: ((Composer, Int) -> Unit)?,
  private val `$isLoadingState`: Boolean,
  private val `$icon`: ImageVector,
  private val `$heading`: String,
  private val `$subtitle`: String?,
  private val `$message`: String?,
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(`$this$Card`: ColumnScope, composer: Composer, changed: Int) {
    // When the change flags show nothing relevant changed and the composer allows skipping, the
    // whole body is skipped.
    if ((changed and 0x51) == 16 && composer.x()) {
      composer.L()
    } else {
      val companion = Y.m_2.a
      // Alpha is 0.5 while dimmed and 1.0 otherwise.
      val cardModifier = androidx.compose.ui.graphics.a_2.b(
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 16f),
        0.0f, 0.0f, if (`$isDimmed`) 0.5f else 1.0f, 0.0f, 0.0f, null, false, 131067
      )
      val columnPolicy = w.r_2.a(w.j_2.g(12f), Y.b_2.m, composer, 6)
      val columnKeyHash = composer.P
      val columnLocalMap = composer.m()
      val columnModifier = Y.a_2.d(composer, cardModifier)
      val nodeFactory = x0.j_2.b
      composer.T()
      // A node is created only while inserting; otherwise the existing node is reused.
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
      // The key hash is written only on insert or when the stored value differs, so an unchanged
      // hash costs no write.
      if (composer.O || composer.G() != columnKeyHash) {
        kotlin.text.a_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      val setModifier = x0.j_2.c
      L.d_2.G(composer, columnModifier, setModifier)
      val centerVertically = Y.b_2.k
      val rowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
      val rowPolicy = w.N_2.a(w.j_2.a, centerVertically, composer, 48)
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
      val rowScope = w.P_2.a
      val accent = ColorDefaults.accent
      val iconModifier = androidx.compose.foundation.layout.c_2.j(companion, 24f)
      I.o0_2.b(`$icon`, null, iconModifier, accent, composer, 3504, 0)
      w.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(8f))
      val typographyLocal = I.J1_2.a
      val headingStyle = (composer.k(typographyLocal) as Typography).e
      I.C1_2.b(`$heading`, null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 384, 0, 65530)
      // Each optional section is wrapped in its own R/p group, so the group structure stays the
      // same whether the section is shown or not.
      composer.R(-561532607)
      val subtitle = `$subtitle`
      if (subtitle != null) {
        w.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(4f))
        StatusMessage(subtitle, null, 0L, composer, 0, 6)
      }
      composer.p(false)
      composer.R(1686733130)
      val message = `$message`
      if (message != null) {
        w.c_2.a(composer, w.P_2.a(rowScope, companion))
        // The icon is held in a shared static field, so every card reuses one instance.
        var warningIcon: ImageVector? = a.b_2.c
        // The warning icon is built once and cached
        if (warningIcon == null) {
          // Vector with a 24 by 24 size and viewport, filled with the colour from f0.t_2.b.
          val builder = l0.e_2("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
          val fill = SolidColor(f0.t_2.b)
          val path = L.e1_2(1)
          path.i(1.0f, 21.0f)
          path.f(22.0f)
          path.g(12.0f, 2.0f)
          path.g(1.0f, 21.0f)
          path.b()
          path.i(13.0f, 18.0f)
          path.f(-2.0f)
          path.l(-2.0f)
          path.f(2.0f)
          path.l(2.0f)
          path.b()
          path.i(13.0f, 14.0f)
          path.f(-2.0f)
          path.l(-4.0f)
          path.f(2.0f)
          path.l(4.0f)
          path.b()
          l0.e_2.a(builder, path.a, fill)
          warningIcon = builder.b()
          a.b_2.c = warningIcon
        }
        StatusMessage(message, warningIcon, accent, composer, 384, 0)
      }
      composer.p(false)
      // Closes the heading row before the content area.
      composer.p(true)
      // Precedence is text content, then the custom slot, then the loading hint; with none of
      // these an empty group is emitted.
      val content = `$content`
      if (content != null) {
        composer.R(1686733492)
        val contentStyle = (composer.k(typographyLocal) as Typography).e
        I.C1_2.b(content, null, ColorDefaults.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, contentStyle, composer, 384,
          0, 65530)
        composer.p(false)
      } else {
        val contentSlot = `$contentSlot`
        if (contentSlot != null) {
          composer.R(1686733724)
          contentSlot.invoke(composer, 0)
          composer.p(false)
        } else if (`$isLoadingState`) {
          composer.R(1686733786)
          val loadingStyle = (composer.k(typographyLocal) as Typography).j
          I.C1_2.b("Loading...", null, f0.t_2.b(0.6f, ColorDefaults.textColor), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, loadingStyle, composer, 390, 0, 65530)
          composer.p(false)
        } else {
          // The empty group keeps the group count equal across all four branches.
          composer.R(1686734012)
          composer.p(false)
        }
      }
      // Closes the column opened for the whole card.
      composer.p(true)
    }
  }
}
