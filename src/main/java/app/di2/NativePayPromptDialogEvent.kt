/*
 * Google Pay prompt dialog with a fixed banner image, title, description and both button labels.
 * The caller must pass all five callbacks explicitly because none has a default, though any of
 * them may be null.
 */
package app.di2

import com.m7ride.passengerapp.R

public data class NativePayPromptDialogEvent(
        override val positiveAction: (() -> Unit)?,
        override val negativeAction: (() -> Unit)?,
        override val onShownCallback: (() -> Unit)?,
        override val onCancel: (() -> Unit)?,
        override val onDismiss: (() -> Unit)?,
    ) : DialogEvent2(
    imageRes =  R.drawable.ic_google_pay_banner,
    title = R.string.google_pay_dialog_title,
    description = R.string.google_pay_dialog_description,
    positiveTextRes =  R.string.google_pay_primary_button,
    negativeTextRes = R.string.google_pay_secondary_button,
)
