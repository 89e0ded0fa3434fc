/*
 * Shows a centered, padded column with an error illustration, a title and a subtitle, all taken
 * from app resources. The caller's modifier comes first and then gets the large padding, so outer
 * sizing or placement the caller sets wraps the padded content. Text styles come from the shared
 * typography holder. Text colors are read from the passenger color composition local, so they
 * follow whatever value is provided at this point in the composition.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.PassengerTheme
import app.theme.TypographyHolder
import com.m7ride.passengerapp.R

@Composable
fun GenericError(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(dimensionResource(R.dimen.padding_large)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null content description marks the image as decorative, so accessibility services
        // read only the two texts below it.
        Image(
            painter = painterResource(id = R.drawable.ic_generic_error),
            contentDescription = null,
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.padding_xsmall)))

        // Primary style and color set the title apart from the secondary-styled subtitle below it.
        Text(
            text = stringResource(R.string.generic_error_title),
            style = TypographyHolder.Default.PrimaryTypography,
            color = PassengerTheme.LocalPassengerColors.current.primary
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.padding_xsmall)))

        Text(
            text = stringResource(R.string.generic_error_subtitle),
            style = TypographyHolder.Default.SecondaryTypography,
            color = PassengerTheme.LocalPassengerColors.current.secondary
        )
    }
}
