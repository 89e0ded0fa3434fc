/*
 * Describes an input field's state and callbacks; defaults give a blank, unfocused, non-secure
 * field with no-op callbacks.
 */
package ui.models

data class InputFieldModel(
    val title: String = "",
    val value: String? = null,
    val hint: String? = null,
    val errorText: String? = null,
    val isFocused: Boolean = false,
    val onValueChange: (String) -> Unit = {},
    val onFocusChange: (Boolean) -> Unit = {},
    val suggestions: List<String> = emptyList(),
    val secure: Boolean = false
)
