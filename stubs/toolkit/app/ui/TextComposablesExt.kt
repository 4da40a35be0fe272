// bridge: ProvideTextStyle(style, content)
@file:Suppress("UNCHECKED_CAST")
package app.ui

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle
import runtime.ComposeUtils

fun TextComposables.styledContent(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
    ComposeUtils.call(composer) { ProvideTextStyle(style, content as @Composable () -> Unit) }
