// I.q0_2: MaterialTheme(colorScheme, shapes, typography, content)
package I

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

object q0_2 {
    @Composable
    fun a(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography, content: @Composable () -> Unit) =
        MaterialTheme(colorScheme, shapes ?: MaterialTheme.shapes, typography, content)
}
