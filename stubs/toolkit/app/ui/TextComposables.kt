// bridge: material3 Text (honours the $default bits of modifier, color and style)
package app.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import graphics.ColorValue
import runtime.ComposeUtils

object TextComposables {
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = ComposeUtils.call(composer) {
        // Only text, modifier, color and style reach Text; fontSize, maxLines, overflow,
        // onTextLayout and the rest fall back to Text's own defaults.
        Text(
            text,
            if (default and 2 != 0) Modifier else modifier ?: Modifier,
            if (default and 4 != 0) androidx.compose.ui.graphics.Color.Unspecified else ColorValue.of(color),
            style = if (default and 65536 != 0) LocalTextStyle.current else style ?: LocalTextStyle.current
        )
    }
}
