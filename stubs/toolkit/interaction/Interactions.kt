// bridge: InteractionSource
package interaction

typealias Interactions = androidx.compose.foundation.interaction.InteractionSource
