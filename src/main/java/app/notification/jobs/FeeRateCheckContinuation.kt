@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notification.jobs

import com.example.mempal.model.FeeRateType
import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of checkFeeRates in NotificationService that keeps the state saved between suspensions
 */
internal class FeeRateCheckContinuation(val service: NotificationService, continuation: ContinuationImpl)
    : ContinuationImpl(continuation)
{
    /**
     * Locals of checkFeeRate are kept here so they survive a suspension and can be read back when
     * it resumes.
     */
    var savedService: NotificationService? = null
    var feeRateType: FeeRateType? = null
    var settings: NotificationSettings? = null
    var step = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        // Stored before re-entering so the resumed function can read the value or exception of the
        // call it waited on.
        this.result = result
        // The sign bit marks a resume rather than a fresh call; the low bits still hold the step.
        label = label or Int.MIN_VALUE
        // Re-enter the suspend function with this continuation; its arguments are restored from the saved state
        val checkFeeRate = NotificationService::checkFeeRates as (NotificationService, FeeRateType?, Int, Continuation<Any?>) -> Any?
        return checkFeeRate(service, null, 0, this)
    }
}
