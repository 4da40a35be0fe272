// stand-in for the toolkit's internal TypefaceResult.Immutable
package font

class TypefaceResult(@JvmField val value: Any?)
