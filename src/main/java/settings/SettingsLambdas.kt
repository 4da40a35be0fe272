/*
 * Holds the four fee-rate menu item labels as plain Text composables, ranging from the next block
 * out to one day.
 */
package settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Item labels of the fee-rate menu (ComposeSwitchLambda kind 3), as in FeeRateMenuContent. */
object SettingsLambdas {
    val firstOption: @Composable () -> Unit = { Text("Next Block") }
    val secondOption: @Composable () -> Unit = { Text("3 Blocks") }
    val thirdOption: @Composable () -> Unit = { Text("6 Blocks") }
    val fourthOption: @Composable () -> Unit = { Text("1 Day") }
}
