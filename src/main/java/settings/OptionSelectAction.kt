package settings

import androidx.compose.runtime.MutableState
import app.weltabex.ui.FeeRateSelector

/** Picks fee-rate option [index] and closes the menu: the same thing as [FeeRateSelector]. */
@Suppress("UNCHECKED_CAST")
internal fun OptionSelectAction(model: SettingsModel, selection: MutableState<*>, index: Int): () -> Unit =
    FeeRateSelector(model, selection as MutableState<Boolean>, index)
