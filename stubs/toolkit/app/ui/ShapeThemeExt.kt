// bridge: the Shapes slot the decompiled code reads
package app.ui

import androidx.compose.material3.Shapes

val Shapes.cardShape get() = medium
