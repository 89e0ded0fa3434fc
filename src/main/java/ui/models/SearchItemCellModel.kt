package ui.models

/**
 * @property [text] - текст в строке ввода
 * @property [hint] - hint в строке ввода
 * @property [tag] - дополнительная информация привязанная к ячейке
 * @property [isFocused] - находится ли ячейка в фокусе
 * @property [enabled] - доступна ли ячейка
 * @property [onTextChanged] - обещение на изменении содержимого ящейки
 * @property [onClear] - тык на крестике очистки
 * @property [onFocus] - поймали фокус в ячейке
 */
data class SearchItemCellModel(
    val text: String,
    val hint: String? = null,
    val tag: Any? = null,
    val isFocused: Boolean = false,
    val enabled: Boolean = true,
    val onTextChanged: ((String) -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onFocus: ((Any) -> Unit)? = null
)
