// stand-in for the toolkit's internal legacy text-input session
package input

import android.view.View

class LegacyInputSession(@JvmField val view: View)
