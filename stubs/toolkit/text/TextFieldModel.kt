// stand-in for the toolkit's internal text-field state
package text

class TextFieldModel(@JvmField val currentValue: Any? = null)
