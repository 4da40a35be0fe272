// L1.e_2: ComponentActivity's main-thread runnable that attaches the back-invoker observer (b.f)
package L1

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

class e_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val activity: ComponentActivity, private val dispatcher: OnBackPressedDispatcher) : Runnable {
    override fun run() = activity.lifecycle.addObserver(b.f(dispatcher, activity))
}
