// bridge: TargetBasedAnimation(spec, converter, initial, target, initialVelocity)
@file:Suppress("UNCHECKED_CAST")
package app.chart

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter

fun ChartUpdateJob(spec: AnimationSpec<Any?>, converter: Any?, initial: Any?, target: Any?, initialVelocity: Any?) =
    TargetBasedAnimation(spec, converter as TwoWayConverter<Any?, AnimationVector>, initial, target, initialVelocityVector = initialVelocity as AnimationVector?)
