/*
 * Keeps the latest StateValue and calls onChanged only when setValue gets a value unequal to the
 * stored one.
 */
package app.callbacks

import app.state.ProgressState

public class ObservableValue : ProgressState(), StateListener {

    override fun setValue(value: StateValue) {
        if (this.value != value) {
            this.value = value
            onChanged(value)
        }
    }

    @JvmField
    var value: StateValue? = null

    lateinit var onChanged: (StateValue) -> Unit
}
