/*
 * Flight-number prompt that passes the flight tracker title, subtitle, hint and save and skip
 * texts to DialogEvent2. It exposes its constructor lambdas as textInputCallback, extraAction,
 * cancelAction and dismissAction. When positiveInputAction is non-null, showDialog sends the event
 * down its text-input path.
 */
package app.di2

import com.m7ride.passengerapp.R

data class RequestFlightNumberEvent(
    val positiveInputAction: ((String?) -> Unit)?,
    override val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
    override val onDismiss: (() -> Unit)?,
) : DialogEvent2(
    titleResId = R.string.flight_tracker_title,
    descriptionResId = R.string.flight_tracker_subtitle,
    inputHint = R.string.flight_tracker_input,
    positiveText = R.string.flight_tracker_save,
    negativeText = R.string.flight_tracker_skip,
) {
    override val textInputCallback: ((String?) -> Unit)?
        get() = positiveInputAction
    override val extraAction: (() -> Unit)?
        get() = negativeAction
    override val cancelAction: (() -> Unit)?
        get() = onCancel
    override val dismissAction: (() -> Unit)?
        get() = onDismiss
}
