@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notification.jobs

import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of checkMempoolSize in NotificationService that keeps the state saved between suspensions
 */
internal class ThresholdCheckContinuation(val service: NotificationService, continuation: ContinuationImpl)
    : ContinuationImpl(continuation)
{
    /**
     * Locals of checkThreshold are kept here so they survive a suspension and are read back on
     * resume.
     */
    var savedService: NotificationService? = null
    var settings: NotificationSettings? = null
    var threshold = 0.0f
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        // The outcome of the awaited call is stored first so the re-entered function can read it.
        this.result = result
        // The sign bit marks a resume, while the low bits keep the step to continue from.
        label = label or Int.MIN_VALUE
        // Re-enter the suspend function with this continuation; its argument is restored from the saved state
        val checkThreshold = NotificationService::checkMempoolSize as (NotificationService, Float, Continuation<Any?>) -> Any?
        return checkThreshold(service, 0.0f, this)
    }
}
