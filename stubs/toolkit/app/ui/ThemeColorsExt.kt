// bridge: the ColorScheme slot the app reads
package app.ui

import androidx.compose.material3.ColorScheme

val ColorScheme.errorColor get() = error
