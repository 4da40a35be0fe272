/*
 * Two small callbacks chosen by kind. Kind 0 places one Placeable at x 0, moved up by index
 * pixels. Kind 1 inserts a collection into the list it is given, at position index.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import layoutnode.PlacementHost

class ListMutationAction private constructor(
    val kind: Int,
    val index: Int,
    val payload: Any
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(itemState: Placeable, list: Int) : this(
        kind = 0,
        index = list,
        payload = itemState
    )

    constructor(index: Int, collection: Collection<*>) : this(
        kind = 1,
        index = index,
        payload = collection
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val placementScope = p1 as PlacementHost
                // Negating the index moves the item up; for example, index 12 places it at y =
                // -12.
                val offset = -index
                val item = payload as Placeable
                PlacementHost.place(placementScope, item, 0, offset)
                return Unit
            }
            else -> {
                val list = p1 as MutableList<Any?>
                // Returns the Boolean from addAll, which is false for an empty collection. An
                // index outside 0..size throws IndexOutOfBoundsException.
                return list.addAll(index, payload as Collection<*>)
            }
        }
    }
}
