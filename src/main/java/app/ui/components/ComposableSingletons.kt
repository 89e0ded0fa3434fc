/*
 * Holds ready-made composable lambdas: a chevron icon that takes the caller's modifier, and two
 * card previews built from the same sample PaymentMethodItemModel. Each is a var, so a caller gets
 * whatever lambda is stored at the moment it reads the field.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.payment.methods.PaymentMethodItemModel
import app.theme.LocalPassengerColors
import com.m7ride.passengerapp.R

@Suppress("TestFunctionName", "EmptyMethod")
object ComposableSingletons {

    /**
     * The padding is chained after the caller's modifier, so it applies inside whatever the caller
     * set, and the null description keeps the icon out of accessibility announcements.
     */
    var `lambda-1`: @Composable (Modifier) -> Unit = {
        Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = it.then(Modifier.padding(dimensionResource(R.dimen.padding_xxsmall))),
                tint = LocalPassengerColors.current.iconTint)
    }
    var `lambda-2`: @Composable () -> Unit = {
        CardPreview(
                model = PaymentMethodItemModel(
                        "text",
                        "id",
                        R.drawable.ic_card_amex,
                        contentDescription = "content description",
                        onClick = EmptyAction,
                        isSelected = true
                )
        )
    }
    /**
     * Uses the same sample model as the previous lambda, but the click handler is NoOpAction
     * rather than EmptyAction, and it feeds AmexFormCardPreview.
     */
    var `lambda-3`: @Composable () -> Unit = {
        AmexFormCardPreview(
                model = PaymentMethodItemModel(
                        "text",
                        "id",
                        R.drawable.ic_card_amex,
                        contentDescription = "content description",
                        onClick = NoOpAction,
                        isSelected = true
                )
        )
    }
}
