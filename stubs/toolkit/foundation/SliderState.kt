// bridge: BorderStroke (the border slot)
package foundation

typealias SliderState = androidx.compose.foundation.BorderStroke
