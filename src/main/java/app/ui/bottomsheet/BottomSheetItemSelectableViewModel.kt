/*
 * Row model with optional id, text, click callback and selection.
 */
package app.ui.bottomsheet

data class BottomSheetItemSelectableViewModel(
    val id: String? = null,
    val text: String?  = null,
    val onClick: ((Int) -> Unit)? = null,
    val isSelected: Boolean = false
)
