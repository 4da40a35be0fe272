// stand-in for the toolkit's internal handwriting-gesture rectangle matcher
package text

class RectMatcher(@JvmField val mode: Int)
