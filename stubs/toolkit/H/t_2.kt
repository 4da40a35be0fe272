// H.t_2: ComponentActivity's fallback for its OnBackPressedDispatcher (the activity's own back handling)
package H

import androidx.activity.ComponentActivity

class t_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val activity: ComponentActivity) : Runnable {
    @Suppress("DEPRECATION")
    override fun run() = activity.onBackPressed()
}
