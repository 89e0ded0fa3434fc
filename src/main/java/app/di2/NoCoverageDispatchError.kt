/*
 * Dialog event with the coverage dispatch error texts; callers may set shown and dismiss
 * callbacks, both null by default.
 */
package app.di2

import com.m7ride.passengerapp.R

public data class NoCoverageDispatchError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent2(
    title = R.string.coverage_dispatch_error_title,
    description = R.string.coverage_dispatch_error_description,
)
