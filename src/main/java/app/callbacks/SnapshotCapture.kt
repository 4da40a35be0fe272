/*
 * When invoked, loads the owner's data and stores it in the shared holder.
 */
package app.callbacks

import kotlin.jvm.internal.Ref

class SnapshotCapture(
    private val holder: Ref.ObjectRef<Any?>,
    private val owner: WidgetOwner,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.element = owner.loadData()
    }
}
