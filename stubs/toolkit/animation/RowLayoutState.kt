// bridge: MutableTransitionState<Boolean>
package animation

typealias RowLayoutState = androidx.compose.animation.core.MutableTransitionState<Boolean>
