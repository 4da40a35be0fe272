package app.weltabex.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ColorDefaults
import com.example.mempal.api.MempoolInfo
import java.util.Locale
import kotlin.math.ceil

// Widget that displays mempool size information as a column or as the info section
class MempoolSizeLabel(
    private val info: MempoolInfo,
    private val mode: Int,   // 0 = size and blocks-to-clear column, else the info section
) {
    // Renders the mempool size label content
    @Composable
    operator fun invoke() {
        when (mode) {
            // Size in vMB and the estimated number of blocks to clear it
            0 -> {
                Column {
                    // Divides vsize by 1,000,000 to get vMB. Locale.US keeps a dot as the decimal
                    // point, so 2,345,678 shows as "2.35 vMB".
                    val vMb = String.format(Locale.US, "%.2f vMB", info.vsize / 1_000_000.0)
                    val typography = MaterialTheme.typography
                    Text(
                        text = vMb,
                        color = ColorDefaults.text,
                        style = typography.headlineLarge
                    )
                    // Assumes 1.5 vMB per block and rounds up. 2.345678 / 1.5 = 1.56 gives 2
                    // blocks, any nonzero size gives at least 1, and zero gives "0 blocks".
                    val blocks = ceil((info.vsize / 1_000_000.0) / 1.5).toInt()
                    val blocksText = "$blocks ${if (blocks == 1) "block" else "blocks"} to clear"
                    Text(
                        text = blocksText,
                        color = ColorDefaults.text.copy(alpha = 0.7f),
                        style = typography.bodyMedium
                    )
                }
            }
            // Info section display
            else -> {
                MempoolInfoSection(info)
            }
        }
    }
}
