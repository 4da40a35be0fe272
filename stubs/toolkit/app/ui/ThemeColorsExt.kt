// bridge: the ColorScheme slot the decompiled code reads
package app.ui

import androidx.compose.material3.ColorScheme

val ColorScheme.errorColor get() = error
