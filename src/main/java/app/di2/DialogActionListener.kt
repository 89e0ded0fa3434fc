package app.di2

/**
 * A listener for dialog action events.
 *
 * Provides callbacks for the various actions triggered on the dialog.
 */
interface DialogActionListener {

    /**
     * Called when the primary action button is clicked.
     */
    fun onPrimaryAction()

    /**
     * Called when the secondary action button is clicked.
     */
    fun onSecondaryAction()

    /**
     * Called when the dialog is dismissed.
     */
    fun onDismissed()
}
