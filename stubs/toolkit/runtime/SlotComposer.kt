// bridge: the real Compose Composer
package runtime

typealias SlotComposer = androidx.compose.runtime.Composer
