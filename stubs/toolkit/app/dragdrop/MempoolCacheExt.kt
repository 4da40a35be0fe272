// Compose's Offset(x, y), reached in app.dragdrop under the name MempoolCache.offsetOf (not an app member)
package app.dragdrop

import androidx.compose.ui.geometry.Offset
import app.cache.MempoolCache

@Suppress("UnusedReceiverParameter")
fun MempoolCache.offsetOf(x: Float, y: Float) = Offset(x, y)
