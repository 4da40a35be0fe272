/*
 * Stores one shared timestamp, which is zero until the first tap is recorded.
 */
package app.util

/** Time of the last tap on any widget, shared by all four widget types. */
object ClickThrottle {
    @Volatile
    var lastClickTime: Long = 0L
}
