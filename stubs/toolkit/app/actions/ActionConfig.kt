// bridge: DialogProperties
package app.actions

typealias ActionConfig = androidx.compose.ui.window.DialogProperties
