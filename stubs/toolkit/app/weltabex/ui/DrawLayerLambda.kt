// stand-in for the toolkit's internal NodeCoordinator draw-block lambda
package app.weltabex.ui

class DrawLayerLambda(val coordinator: Any?, val canvas: Any?, val layer: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}
