/*
 * Kind 0 stops the controller through onStop; every other kind calls onCancel.
 */
package app.dashboard

class CancelAction(val target: SyncController, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> target.onStop()
            else -> target.onCancel()
        }
    }
}
