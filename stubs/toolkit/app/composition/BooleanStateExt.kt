// bridge: MutableState.value written the way the app calls its setter
package app.composition

import androidx.compose.runtime.MutableState

fun <T> MutableState<T>.setValue(value: T) { this.value = value }
