// bridge: the real Compose Composer
package app.composition

typealias Composer2 = androidx.compose.runtime.Composer
