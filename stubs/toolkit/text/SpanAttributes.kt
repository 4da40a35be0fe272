// stand-in for SpanStyle as the toolkit's internal paragraph code reads it (span style codes)
package text

import androidx.compose.ui.text.font.FontWeight

class SpanAttributes {
    @JvmField val fontFamily: Any? = null
    @JvmField val fontWeight: FontWeight? = null
    @JvmField val fontStyle: TextStyle.Code? = null
    @JvmField val fontSynthesis: TextStyle.Code? = null
}
