/*
 * Holds note text, hint, optional count text and an optional change callback.
 */
package ui.models

data class NotesModel(
    val text: String = "",
    val hint: String = "",
    val count: String? = null,
    val onTextChanged: ((String) -> Unit)? = null
)
