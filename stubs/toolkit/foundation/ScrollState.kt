// bridge: ScrollState
package foundation

typealias ScrollState = androidx.compose.foundation.ScrollState
