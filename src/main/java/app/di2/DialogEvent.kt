package app.di2

import app.ui.SnackbarController

/**
 * Every field is optional and a subclass sets only what it needs; length defaults to SHORT and
 * dismissable to true.
 */
abstract class DialogEvent(
    val length: Duration = Duration.SHORT,
    val dismissable: Boolean = true,
    val titleResId: Int? = null,
    val title: String? = null,
    val descriptionResId: Int? = null,
    val description: String ? = null,
    val positiveAction: (() -> Unit)? = null,
    val negativeAction: (() -> Unit)? = null,
    val action: ((SnackbarController.DismissEvent) -> Unit)? = null
) {
    /** Run when the dialog is cancelled, dismissed and shown; none unless a subclass sets one. */
    open val onCancel: (() -> Unit)? = null
    open val onDismiss: (() -> Unit)? = null
    open val onShownCallback: (() -> Unit)? = null
}
