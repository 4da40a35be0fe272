// Y.m_2: Modifier (a = the empty Modifier companion)
package Y

import androidx.compose.ui.Modifier

object m_2 {
    @JvmField val a: Modifier = Modifier
}
