/*
 * Generic error dialog event with fixed title and subtitle; the shown and dismiss callbacks are
 * optional and default to none.
 */
package app.di2

import com.m7ride.passengerapp.R

data class GenericDialogErrorEvent(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null
) : DialogEvent2(
    subtitleResId = R.string.generic_error_title,
    messageResId = R.string.generic_error_subtitle
)
