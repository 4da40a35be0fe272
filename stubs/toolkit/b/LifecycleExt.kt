// short member names of androidx.lifecycle.Lifecycle: a(observer) = addObserver(observer)
package b

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
