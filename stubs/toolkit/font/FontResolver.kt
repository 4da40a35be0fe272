// bridge: FontFamily.Resolver
package font

typealias FontResolver = androidx.compose.ui.text.font.FontFamily.Resolver
