// bridge: IntRect.height as the call the decompiled code makes
package app.ui

import androidx.compose.ui.unit.IntRect

fun IntRect.height(): Int = bottom - top
