/*
 * Holds a confirm control's label, enabled flag and selection action.
 */
package app.presentation.common

data class ConfirmViewModel(val text: String, val isEnabled: Boolean, val onSelected: () -> Unit)
