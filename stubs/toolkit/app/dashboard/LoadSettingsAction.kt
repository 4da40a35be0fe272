// stand-in for the toolkit's internal onPress handler of a detectTapGestures-style gesture
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class LoadSettingsAction(val scope: CoroutineScope, val state: Any?, val saver: Any?)
