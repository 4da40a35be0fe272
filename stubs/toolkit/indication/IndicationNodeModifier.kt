// stand-in for the toolkit's internal IndicationModifier
package indication

class IndicationNodeModifier(val instance: Any?)
