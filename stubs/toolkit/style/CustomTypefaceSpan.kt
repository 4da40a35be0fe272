// stand-in for the toolkit's internal TypefaceSpan
package style

import android.graphics.Typeface

class CustomTypefaceSpan(val kind: Int, val typeface: Typeface)
