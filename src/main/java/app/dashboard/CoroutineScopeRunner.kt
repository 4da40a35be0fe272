/*
 * Suspend lambda that, when invoked with a CoroutineScope and a continuation, runs a
 * ScopedPointerBlock for the given PointerInputScope and SyncController inside coroutineScope. It
 * completes only after that block and all its children finish. label drives the state machine: 0
 * starts the block, 1 handles resumption, and anything else is an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.dashboard

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CoroutineScopeRunner(
    val state: PointerInputScope,
    val host: SyncController,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    /**
     * A fresh instance per invocation gives each run its own label, so concurrent invocations do
     * not share state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = CoroutineScopeRunner(state, host, completion)
        return i
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineScopeRunner)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val block = ScopedPointerBlock(state, host) as suspend CoroutineScope.() -> Unit
                // Runs the block in a child scope, resuming this continuation when it completes.
                val outcome = (suspend { coroutineScope(block) }).startCoroutineUninterceptedOrReturn(this)
                // If the block suspended, the marker is returned. Resumption re-enters
                // invokeSuspend with label 1, where getOrThrow rethrows any failure from the
                // block.
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
