@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// I.J1_2: material3's LocalTypography
package I

import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal

object J1_2 {
    @JvmField val a: CompositionLocal<Typography> = androidx.compose.material3.LocalTypography
}
