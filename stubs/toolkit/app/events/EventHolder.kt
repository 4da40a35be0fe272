// stand-in for the toolkit's internal LegacyPlatformTextInputServiceAdapter (stylus handwriting trigger)
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

class EventHolder {
    fun events(): MutableSharedFlow<Unit>? = null
}
