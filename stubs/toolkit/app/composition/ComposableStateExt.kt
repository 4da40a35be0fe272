// bridge: MutableIntState.intValue write
package app.composition

import androidx.compose.runtime.MutableIntState

fun MutableIntState.update(value: Int) { intValue = value }
