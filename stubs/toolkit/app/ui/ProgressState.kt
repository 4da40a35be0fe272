// bridge: ButtonColors
package app.ui

typealias ProgressState = androidx.compose.material3.ButtonColors
