// stand-in for the toolkit's TextStyle as its internal text-field code reads it (span style codes)
package text

import androidx.compose.ui.text.font.FontWeight

class TextStyle {
    @JvmField val spanStyle = Span()

    class Span {
        @JvmField val fontFamily: Any? = null
        @JvmField val fontWeight: FontWeight? = null
        @JvmField val fontStyle: Code? = null
        @JvmField val fontSynthesis: Code? = null
    }

    class Code(@JvmField val value: Int)
}
