// stand-in for the toolkit's internal text-input session
package textinput

import android.view.View

class InputSession(@JvmField val view: View)
