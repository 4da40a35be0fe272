// stand-in for the toolkit's internal ShaderBrushSpan
package brushes

import androidx.compose.runtime.mutableStateOf

class BrushDrawState {
    @JvmField val size = mutableStateOf<Any?>(null)
    @JvmField val brush = Brush()

    class Brush { @JvmField val shader: Any? = null }
}
