// bridge: UriHandler
package platform

typealias DialogConfig = androidx.compose.ui.platform.UriHandler
