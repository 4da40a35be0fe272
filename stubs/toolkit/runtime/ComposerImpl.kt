// bridge: the real Compose Composer
package runtime

typealias ComposerImpl = androidx.compose.runtime.Composer
