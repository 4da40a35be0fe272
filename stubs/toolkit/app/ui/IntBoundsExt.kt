// bridge: IntRect.height as the call the app makes
package app.ui

import androidx.compose.ui.unit.IntRect

fun IntRect.height(): Int = bottom - top
