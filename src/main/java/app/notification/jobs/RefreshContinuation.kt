@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notification.jobs

import com.example.mempal.service.NotificationService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of refresh in NotificationService that keeps the state saved between suspensions
 */
internal class RefreshContinuation(val service: NotificationService, continuation: ContinuationImpl)
    : ContinuationImpl(continuation)
{
    var savedService: NotificationService? = null
    /**
     * Keeps an earlier value of refresh alive across a later suspension.
     */
    var firstResult: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        // The awaited outcome is saved first so refresh can read it on re-entry.
        this.result = result
        // The sign bit marks a resume; the low bits keep the step.
        label = label or Int.MIN_VALUE
        // Re-enter the suspend function with this continuation; its argument is restored from the saved state
        val refresh = NotificationService::refresh as (NotificationService, Any?, Continuation<Any?>) -> Any?
        return refresh(service, null, this)
    }
}
