// stand-in for the magnifier's Animatable<Offset> (toolkit-internal use of animation.AnimatedValue)
package animation

import androidx.compose.animation.core.Animatable
import geometry.PackedOffset

/**
 * Ignores start and threshold and starts at 0f, unlike Compose's Animatable, which starts at the
 * given value.
 */
fun AnimatedValue(start: PackedOffset, converter: Any?, threshold: PackedOffset, mask: Int): AnimatedValue = Animatable(0f)
