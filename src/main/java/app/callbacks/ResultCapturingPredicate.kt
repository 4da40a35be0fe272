package app.callbacks

import kotlin.jvm.internal.Ref

class ResultCapturingPredicate(
    private val index: Int,
    private val result: Ref.ObjectRef<Boolean?>,
) : Function1<Any?, Boolean> {
    /** Evaluates the owner and keeps the raw result in [result]. */
    override operator fun invoke(p1: Any?): Boolean {
        // The raw nullable result stays in the shared ref for the caller. Null becomes false only
        // in the return value.
        result.element = (p1 as WidgetOwner).evaluate(index)
        return result.element ?: false
    }
}
