// bridge: Animatable state
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State

val Animatable<Float, *>.state: State<Float> get() = asState()
