// bridge: MutableIntState setter
package app.ui

import androidx.compose.runtime.MutableIntState

fun MutableIntState.setIntValue(value: Int) { intValue = value }
