/*
 * Delivery-form error dialog event with fixed title and description; callers pass the positive and
 * cancel callbacks, either possibly null.
 */
package app.di2

import com.m7ride.passengerapp.R

data class DeliveryUnavailableEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?
) : DialogEvent2(
    subtitleResId = R.string.delivery_form_error_message_title,
    messageResId = R.string.delivery_form_error_message_description
)
