/*
 * Chooses the Save button text from the Tor switch and the connection state.
 */
package app.weltabex.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.tor.connection.ConnectionState

/** Save button text: "Waiting for Tor..." while Tor is on and not connected (as app.dashboard.ComposeSwitchLambda kind 4). */
@Suppress("UnusedReceiverParameter")
@Composable
fun RowScope.SaveButtonLabel(torEnabled: MutableState<Boolean>, connectionState: MutableState<ConnectionState>) {
    // With Tor on, DISCONNECTED, CONNECTING and ERROR all show the waiting text; with Tor off, the
    // label is Save whatever the connection state is.
    Text(if (torEnabled.value && connectionState.value != ConnectionState.CONNECTED) "Waiting for Tor..." else "Save")
}
