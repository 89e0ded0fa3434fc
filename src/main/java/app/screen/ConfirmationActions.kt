/*
 * Callbacks for the confirm, back and close actions of a screen.
 */
package app.screen

interface ConfirmationActions {

    fun onConfirm()

    fun onBack()

    fun onClose()
}
