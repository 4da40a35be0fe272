// bridge: WindowInsets
package layoutscope

typealias Insets = androidx.compose.foundation.layout.WindowInsets
