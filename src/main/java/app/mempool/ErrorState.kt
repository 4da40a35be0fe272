/*
 * Screen status: loading, ready (cached or not), or error with reconnecting flag.
 */
package app.mempool

sealed class DisplayState {
        object Loading : DisplayState()
        data class Ready(val isCached : Boolean) : DisplayState()
        data class Error(val message : String, val isReconnecting : Boolean) : DisplayState()
    }
