// stand-in for the toolkit's internal TypefaceDirtyTrackerLinkedList
package typeface

class TypefaceTracker(val resolved: Any?, val next: Any?) {
    val typeface: Any? get() = null
}
