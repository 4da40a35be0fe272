/*
 * Packs eleven small UI and input behaviours into one two-argument function object, chosen by an
 * index fixed at construction. Each branch casts the two captured values to the types it needs and
 * then either emits Compose content or handles a drag event. For the composable branches, invoke
 * receives the composer and the change flags and passes them to runComposable, which calls the
 * branch body with them. Branch 9 instead receives a pointer change and an offset. The Suppress
 * annotation lets the file use Compose declarations not normally visible outside their module,
 * such as HorizontalAlignElement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReusableContentHost
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.mempool.MempoolViewModel
import app.theme.ColorDefaults
import com.example.mempal.api.DifficultyAdjustment
import com.example.mempal.api.HashrateInfo
import java.util.Locale

/**
 * caseIndex picks the branch in invoke, and capturedFirst and capturedSecond are whatever that
 * branch casts them to; a type mismatch only shows up as a ClassCastException when invoke runs,
 * never at construction.
 */
class MiningContentLambda(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?
) : (Any?, Any?) -> Unit {

    /**
     * The arguments are swapped on purpose: content becomes capturedFirst and nodeState becomes
     * capturedSecond, which matches how the else branch reads them. No branch matches index 10, so
     * it falls through to else.
     */
    constructor(nodeState: v0.t_2, content: Function2<*, *, *>) : this(10, content, nodeState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Any index without its own branch, including the 10 set by the secondary constructor,
        // lands in the else branch.
        when (caseIndex) {
            0 -> runComposable(p1, p2) { // title box, centered when an icon is present
                // The icon is only tested for null: a present icon centres the content
                // horizontally, and an absent one keeps it at the start.
                val icon = capturedFirst as (@Composable () -> Unit)?
                Box(
                    modifier = Modifier.padding(I.l_2.g)
                        .then(HorizontalAlignElement(if (icon != null) Alignment.CenterHorizontally else Alignment.Start))
                ) {
                    val content = capturedSecond as @Composable () -> Unit
                    content()
                }
            }
            1 -> runComposable(p1, p2) { // padded box described by a string resource
                val str = stringResource(2131558485)
                // propagateMinConstraints makes the Box pass its own minimum constraints down to
                // the content, so the child is at least as large as the box's minimum; the string
                // is set as the accessibility description of the box.
                Box(
                    modifier = (capturedFirst as Modifier)
                        .padding(start = I.l_2.a, end = I.l_2.b)
                        .semantics { contentDescription = str },
                    propagateMinConstraints = true
                ) {
                    val content = capturedSecond as @Composable () -> Unit
                    content()
                }
            }
            2 -> runComposable(p1, p2) { // centered content row with minimum size
                // defaultMinSize only applies when the incoming minimum is unspecified. Because
                // the padding comes after it, the padding sits inside that minimum size rather
                // than adding to it.
                Row(
                    modifier = Modifier.defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
                        .padding(capturedFirst as PaddingValues),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = capturedSecond as @Composable RowScope.() -> Unit
                )
            }
            3 -> runComposable(p1, p2) { // text style provider
                // Despite the name, this is the bodyLarge text style of the captured Typography,
                // provided to the content as its ambient text style.
                val colorValue = (capturedFirst as Typography).bodyLarge
                val content = capturedSecond as @Composable () -> Unit
                ProvideTextStyle(colorValue, content)
            }
            4 -> runComposable(p1, p2) { // selectable row inside window insets
                // The window insets padding comes before the minimum height, so the minimum
                // applies to the area inside the insets. selectableGroup marks the children as one
                // group of selectable items for accessibility.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .windowInsetsPadding(capturedFirst as WindowInsets)
                        .defaultMinSize(minHeight = I.K0_2.a_3)
                        .selectableGroup(),
                    horizontalArrangement = Arrangement.spacedBy(I.K0_2.b),
                    verticalAlignment = Alignment.CenterVertically,
                    content = capturedSecond as @Composable RowScope.() -> Unit
                )
            }
            5 -> runComposable(p1, p2) { // indicator box
                val progress = capturedFirst as State<Float>
                // Reading progress.value inside the graphicsLayer block moves the read into the
                // layer, so a changing alpha updates the layer without recomposing this box.
                // layoutId lets the parent layout find this child by the "indicator" id.
                Box(
                    modifier = Modifier.layoutId("indicator")
                        .graphicsLayer { alpha = progress.value }
                        .background(color = (capturedSecond as I.B0_2).c, shape = I.q1_2.a(5, currentComposer))
                )
            }
            6 -> runComposable(p1, p2) { // popup content, hidden until its position is known
                val popupLayout = capturedFirst as V0.y_2
                val currentContent = capturedSecond as State<@Composable () -> Unit>
                // The content stays at alpha 0 until the popup reports it can calculate its
                // position, so it is measured but never seen at a wrong spot. Because remember is
                // keyed on popupLayout, one size-change callback is kept across recompositions,
                // and a new one is created only for a new popupLayout.
                Layout(
                    content = { currentContent.value() },
                    modifier = Modifier.semantics { popup() }
                        .onSizeChanged(remember(popupLayout) { V0.j_2(popupLayout, 1) })
                        .alpha(if (popupLayout.canCalculatePosition) 1f else 0f),
                    measurePolicy = V0.e_2.c
                )
            }
            7 -> runComposable(p1, p2) { // hashrate and difficulty display
                // A null HashrateInfo shows the loading text instead of any numbers.
                val h = capturedFirst as HashrateInfo?
                if (h != null) {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val rawHash = h.currentHashrate
                            val units = arrayOf("H/s", "KH/s", "MH/s", "GH/s", "TH/s", "PH/s", "EH/s", "ZH/s")
                            var v = rawHash
                            var ui = 0
                            // Divides by 1000 until the value drops below 1000 or the top unit is
                            // reached; for example, 6.5e20 becomes 650.00 EH/s after six
                            // divisions. ui stops at 7, so rates of 1000 ZH/s and above print as
                            // numbers over 1000 with ZH/s. Values below 1000, including zero and
                            // negatives, stay in H/s.
                            while (v >= 1000.0 && ui < 7) { v /= 1000.0; ui++ }
                            // Locale.US fixes the decimal point as a dot whatever the device
                            // locale.
                            val hashStr = String.format(Locale.US, "%.2f %s", v, units[ui])
                            Text(
                                text = hashStr,
                                color = ColorDefaults.primaryText,
                                style = MaterialTheme.typography.headlineLarge
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val rawDiff = h.currentDifficulty
                            val dUnits = arrayOf("", "K", "M", "G", "T", "P", "E", "Z")
                            var dv = rawDiff
                            var di = 0
                            // Uses the same scaling as the hashrate but with bare suffixes, so a
                            // difficulty of 8.35e13 prints as 83.50 T.
                            while (dv >= 1000.0 && di < 7) { dv /= 1000.0; di++ }
                            val diffStr = String.format(Locale.US, "%.2f %s", dv, dUnits[di])
                            Text(
                                text = "Difficulty: $diffStr",
                                color = ColorDefaults.primaryText.copy(alpha = 0.7f),
                                style = MaterialTheme.typography.bodyMedium
                            )

                            // The adjustment row appears only when both the view model and its
                            // difficultyAdjustment value are non-null; otherwise only the
                            // difficulty text is shown.
                            val da: DifficultyAdjustment? =
                                (capturedSecond as MempoolViewModel?)?.difficultyAdjustment?.value
                            if (da != null) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // A change of exactly zero counts as increasing and gets
                                        // the up arrow and the rising colour.
                                        val inc = da.difficultyChange >= 0.0
                                        Icon(
                                            imageVector = if (inc) Icons.Filled.ArrowUpward else Icons.Filled.ArrowDownward,
                                            contentDescription = if (inc) "Difficulty increasing" else "Difficulty decreasing",
                                            modifier = Modifier.size(14.dp),
                                            tint = if (inc) Color(0xFF4CAF50) else Color(0xFFE57373)
                                        )
                                        // The arrow carries the sign, so only the absolute value
                                        // is printed. Unlike the other numbers this uses the
                                        // device locale: a change of -1.5 shows a down arrow with
                                        // 1.50%, and the decimal separator may be a comma.
                                        val changeStr = String.format(Locale.getDefault(), "%.2f%%", kotlin.math.abs(da.difficultyChange))
                                        Text(
                                            text = changeStr,
                                            color = if (inc) Color(0xFF4CAF50) else Color(0xFFE57373),
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                    // Under Locale.US, %,d groups thousands with commas, so 1234
                                    // remaining blocks reads "in 1,234 blocks".
                                    val blocksStr = String.format(Locale.US, "%,d", da.remainingBlocks)
                                    Text(
                                        text = "in $blocksStr blocks",
                                        color = ColorDefaults.primaryText.copy(alpha = 0.7f),
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                        }
                    }
                } else {
                    Text(
                        text = "Loading...",
                        color = ColorDefaults.primaryText.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            8 -> runComposable(p1, p2) { // footer button
                val content = capturedSecond as State<*>
                val ctx = capturedFirst as Context
                // Wraps the context in case 22 of SwitchLambda, which opens the project page.
                I.g1_2.f(
                    app.dashboard.SwitchLambda(22, ctx),
                    null, false, null, null, null, null, null, null,
                    currentComposer, 805306368
                )
            }
            9 -> { // drag callback: tracks velocity and forwards the delta
                // This branch skips runComposable, because here p1 and p2 are the pointer change
                // and the drag offset, not a composer and flags.
                val change = p1 as PointerInputChange
                // Each change is added to the velocity tracker so that it builds up the pointer's
                // history. The delta is sent with trySend, which never suspends, and nothing is
                // sent when v is null.
                val delta = p2 as Offset
                (capturedFirst as VelocityTracker).addPointerInputChange(change)
                (capturedSecond as u.p0_2).v?.trySend(u.t_2(delta))
            }
            else -> runComposable(p1, p2) { // content kept for reuse while inactive
                // The flag is read from f.value on each composition. While it is false,
                // ReusableContentHost keeps the inner content's nodes for reuse but drops their
                // remembered state; it composes them again when the flag turns true.
                val flag = (capturedSecond as v0.t_2).f.value as Boolean
                ReusableContentHost(flag) {
                    val innerContent = capturedFirst as @Composable () -> Unit
                    innerContent()
                }
            }
        }
    }

    // Runs composable content on the composer and change flags handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
    }
}
