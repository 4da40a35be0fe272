/*
 * Wraps an ActionFunction as a FunctionAdapter. Two adapters are equal, and hash alike, when their
 * delegates are equal, and getFunctionDelegate exposes the wrapped function.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionAdapter

public class DelegatingFunctionAdapter(
    private val delegate: ActionFunction,
) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return delegate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelegatingFunctionAdapter) return false

        return this.delegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.delegate.hashCode()
    }
}
