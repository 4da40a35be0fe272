// stand-in for the toolkit's internal ProvideContentColorTextStyle(contentColor, textStyle, content)
package app.styled

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object StyledComposables {
    /**
     * Empty body, so content never composes, unlike the toolkit's version, which provides the
     * colour and style and then composes content.
     */
    fun styledContent(color: Color, style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) {}
}
