// bridge: the real Compose Composer
package composition

typealias Composer2 = androidx.compose.runtime.Composer
