/*
 * Evaluates a WidgetOwner at index expected for every kind, treating a null result as false.
 */
package app.callbacks

class ValuePredicate(
    private val expected: Int,
    private val kind: Int,
) : Function1<Any?, Boolean> {
    override operator fun invoke(p1: Any?): Boolean = when (kind) {
        0 -> (p1 as WidgetOwner).evaluate(index = expected) ?: false
        else -> (p1 as WidgetOwner).evaluate(index = expected) ?: false
    }
}
