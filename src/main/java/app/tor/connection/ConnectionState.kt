/*
 * Lists the four states that a Tor connection reports.
 */
package app.tor.connection

/** Tor connection state; the UI maps the ordinals, so the order is fixed. */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    /**
     * TorStatusMappings treats only this entry as a separate case.
     */
    CONNECTED,
    ERROR
}
