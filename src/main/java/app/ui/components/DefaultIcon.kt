/*
 * Reserves empty space the size of Dimens.iconSpacing where an icon would go.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

@Composable
internal fun PreviewIcon() {
    Spacer(
        Modifier.size(Dimens.iconSpacing)
    )
}
