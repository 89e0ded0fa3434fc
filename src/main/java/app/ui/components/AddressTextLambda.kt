/*
 * Wraps an icon model as a callable composable that draws its drawable resource, tinted with the
 * theme background colour and without a content description.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.PassengerTheme
import app.ui.cell.IconModel

private class AddressTextLambda(private val item: IconModel) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = item.resourceId),
            contentDescription = null,
            tint = PassengerTheme.colors.background
        )
    }
}
