/*
 * The three states a button can show: enabled, disabled or loading.
 */
package app.presentation.common

enum class ButtonState {
    ENABLED, DISABLED, LOADING
}
