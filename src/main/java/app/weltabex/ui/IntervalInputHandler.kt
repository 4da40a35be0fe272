/*
 * Turns the interval field's text into an Int and forwards it.
 */
package app.weltabex.ui

/** Interval field input: the text as a whole number, 0 when it is not one. */
class IntervalInputHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val onIntervalChange: (Int) -> Unit) : (String) -> Unit {
    /**
     * "30" gives 30. Empty text, "12a" or digits too large for an Int all give 0, since
     * toIntOrNull returns null for them.
     */
    override fun invoke(text: String) = onIntervalChange(text.toIntOrNull() ?: 0)
}
