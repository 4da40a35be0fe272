// bridge: MutableState.value written the way the decompiled code calls its setter
package runtime

import androidx.compose.runtime.MutableState

fun <T> MutableState<T>.setValue(value: T) { this.value = value }
