// stand-in for the toolkit's internal ComposedModifier element (factory)
package modifier

class ModifierAdapter(@JvmField val factory: Any) : androidx.compose.ui.Modifier.Element
