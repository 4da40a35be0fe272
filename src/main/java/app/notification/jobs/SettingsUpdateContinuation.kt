/*
 * Resumes checkBlocks in NotificationService by calling it again with this object as its
 * continuation, so the saved fields and label carry its progress across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notification.jobs

import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of checkBlocks in NotificationService that keeps the state saved between suspensions
 */
internal class SettingsUpdateContinuation(val service: NotificationService, continuation: ContinuationImpl)
    : ContinuationImpl(continuation)
{
    var savedService: NotificationService? = null
    var settings: NotificationSettings? = null
    /**
     * Outcome of the last suspension, stored so checkBlocks can read it when it is re-entered.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        this.result = result
        // Setting the sign bit marks the call as a resumption rather than a fresh start.
        label = label or Int.MIN_VALUE
        // Re-enter the suspend function with this continuation
        val checkBlocks = NotificationService::checkBlocks as (NotificationService, Continuation<Any?>) -> Any?
        return checkBlocks(service, this)
    }
}
