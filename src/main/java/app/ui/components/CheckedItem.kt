/*
 * Draws a check-mark icon with extra-small padding, tinted from the passenger theme by whether a
 * ConditionCheck passes.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.presentation.common.ConditionCheck
import app.theme.LocalPassengerColors
import com.m7ride.passengerapp.R

@Composable
internal fun CheckedItem(
    modifier: Modifier = Modifier,
    item: ConditionCheck
) {
    val icon = painterResource(
        id = R.drawable.ic_check
    )
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
        tint = LocalPassengerColors.current.run {
            // A matching check is tinted with the primary variant color, and a failing one with
            // the error color.
            if (item.matches()) getPrimaryVariant() else getError()
        }
    )
}
