/*
 * Builds row content for a dropdown item that shows the given string as text.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun dropdownItemContent(
    text: String
): @Composable RowScope.() -> Unit = {
    Text(text)
}
