// bridge: AnimationSpec
package app.chart

typealias ChartConfig = androidx.compose.animation.core.AnimationSpec<Any?>
