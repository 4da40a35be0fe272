// bridge: the real Compose Composer
package runtime

typealias Composer2 = androidx.compose.runtime.Composer
