// bridge: the real Compose Composer
package runtime

typealias Composer = androidx.compose.runtime.Composer
