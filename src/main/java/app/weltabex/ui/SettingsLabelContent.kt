/*
 * Draws a settings label in one of three styles chosen by opcode. Code 0 turns a time unit into
 * "Minutes" or "Seconds". Code 1 draws padded white body text. Any other code wraps the code 1
 * rendering in a padded, elevated surface.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppSurface

@Composable
fun SettingsLabelContent(
    label: String,
    opcode: Int
) {
    when (opcode) {
        0 -> {
            // Any label other than exactly "minutes" shows "Seconds", "Minutes" with a capital
            // included.
            Text(if (label == "minutes") "Minutes" else "Seconds")
        }

        1 -> {
            Text(
                label,
                modifier = Modifier.padding(12.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        else -> {
            Surface(
                modifier = Modifier.padding(8.dp),
                shape = MaterialTheme.shapes.medium,
                color = AppSurface,
                tonalElevation = 4.dp
            ) {
                // The recursion goes only one level deep, because code 1 never reaches this
                // branch.
                SettingsLabelContent(label, 1)
            }
        }
    }
}
