// stand-in for the toolkit's internal InsetsPaddingModifier (Modifier.windowInsetsPadding element)
package layoutscope

import androidx.compose.foundation.layout.WindowInsets

class InsetsPaddingModifier(val insets: WindowInsets)
