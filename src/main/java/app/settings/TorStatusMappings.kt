/*
 * Maps each ConnectionState ordinal to the case number that the Tor status image branches on.
 */
package app.settings

import app.tor.connection.ConnectionState

/** The compiler's `when (state)` switch map for the Tor status image: CONNECTED is case 1, the rest case 2. */
object TorStatusMappings {
    /**
     * The array is sized from entries, so any state added to the enum maps to 2 unless it is
     * CONNECTED.
     */
    @JvmField
    val `$SwitchMap$app$tor$connection$ConnectionState` =
        IntArray(ConnectionState.entries.size) { if (it == ConnectionState.CONNECTED.ordinal) 1 else 2 }
}
