// bridge: MutableInteractionSource
package interaction

typealias MutableInteractions = androidx.compose.foundation.interaction.MutableInteractionSource
