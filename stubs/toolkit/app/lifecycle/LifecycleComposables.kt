// bridge: LifecycleEventEffect-style effect: observe owner's lifecycle, call onEvent, onDispose on leave
@file:Suppress("UNCHECKED_CAST")
package app.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import runtime.ComposeUtils

object LifecycleComposables {
    fun lifecycleContent(owner: LifecycleOwner, onEvent: Function1<*, *>, onDispose: Function0<Unit>, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) {
            DisposableEffect(owner) {
                // Calls the onEvent captured when the effect started, while LifecycleEventEffect
                // reads the latest one through rememberUpdatedState.
                val observer = LifecycleEventObserver { _, event -> (onEvent as (Lifecycle.Event) -> Any?)(event) }
                owner.lifecycle.addObserver(observer)
                onDispose { owner.lifecycle.removeObserver(observer); onDispose() }
            }
        }
}
