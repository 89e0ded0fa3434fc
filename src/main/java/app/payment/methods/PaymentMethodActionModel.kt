/*
 * An action row, such as add-card, placed after the method rows.
 */
package app.payment.methods

import androidx.annotation.DrawableRes

data class PaymentMethodActionModel(
    val text: String,
    @DrawableRes val icon: Int?,
    val onClick: (() -> Unit)?
) : PaymentMethod
