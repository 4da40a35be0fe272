// bridge: the Shapes slot the app reads
package app.ui

import androidx.compose.material3.Shapes

val Shapes.cardShape get() = medium
