/*
 * Draws a Material divider in a slot of height Dimens.padding, and wrapContentHeight lets the line
 * keep its own thickness, centered in that slot.
 */
package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

@Composable
fun Divider(modifier: Modifier = Modifier) {
    MaterialDivider(
        modifier = modifier.height(Dimens.padding).wrapContentHeight()
    )
}
