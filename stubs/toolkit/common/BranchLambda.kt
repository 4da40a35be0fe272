// stand-in: the OutlinedTextField outline cut-out draw block (draws the content only) — a UI-toolkit internal that the real toolkit keeps for itself
package common

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class BranchLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (ContentDrawScope) -> Unit {
    /**
     * Draws the content with no clip, where the toolkit's cut-out block first clips the label's
     * area out of the outline.
     */
    override fun invoke(scope: ContentDrawScope) = scope.drawContent()
}
