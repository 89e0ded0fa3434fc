package app.di2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Sealed, so every subclass sits in this package and module. All fields default to null, and each
 * subclass overrides only what it displays.
 */
sealed class DialogEvent2 (
    @StringRes open val extraResId: Int? = null,
    @StringRes open val subtitleResId: Int? = null,
    open val titleText: String? = null,
    @StringRes open val messageResId: Int? = null,
    open val messageText: String? = null,
    @StringRes open val buttonResId: Int? = null,
    open val buttonText: String? = null,
    @DrawableRes open val iconResId: Int? = null,
    @DrawableRes open val extraResId2: Int? = null,
    open val onShownCallback: (() -> Unit)? = null,
    open val positiveAction: (() -> Unit)? = null,
    open val textInputCallback: ((String) -> Unit)? = null,
    open val extraAction: (() -> Unit)? = null,
    open val onCancel: (() -> Unit)? = null,
    open val onDismiss: (() -> Unit)? = null
) {
    constructor(@StringRes title: Int, @StringRes description: Int) : this(subtitleResId = title, messageResId = description)

    /** Run by the dialog's negative button; none unless a subclass sets one. */
    open val negativeAction: (() -> Unit)? = null

    /** A dialog that asks for a text ([textInputCallback] takes it), hinted by [inputHintResId]. */
    constructor(
        @StringRes titleResId: Int, @StringRes descriptionResId: Int, @StringRes inputHint: Int,
        @StringRes positiveText: Int, @StringRes negativeText: Int
    ) : this(subtitleResId = titleResId, messageResId = descriptionResId, buttonResId = positiveText, extraResId = negativeText) {
        inputHintResId = inputHint
    }

    @StringRes
    var inputHintResId: Int? = null
        private set

    /** Run when the dialog is cancelled, and when it is dismissed; none unless a subclass sets one. */
    open val cancelAction: (() -> Unit)? = null
    open val dismissAction: (() -> Unit)? = null
}
