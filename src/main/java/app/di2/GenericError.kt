/*
 * Singleton dialog event pairing the generic error title with the custom-fields error text.
 */
package app.di2

import com.m7ride.passengerapp.R

object GenericError : DialogEvent2(
    title = R.string.generic_error_title,
    description = R.string.custom_fields_dialog_text_error
)
