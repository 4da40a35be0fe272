package app.notification.jobs

import app.tor.connection.TorManager
import com.example.mempal.service.NotificationService
import flow.BlockFlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that collects the state of [TorManager] for the notification service
 */
class CollectSettingsFlowLambda(val settingsFlow: TorManager
                                , val service: NotificationService)
    : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends while collecting, so the lambda keeps running until the flow ends or
        // its scope is cancelled.
        settingsFlow.state.collect(BlockFlowCollector(5, settingsFlow, service))
    }
}
