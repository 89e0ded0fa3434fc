package app.history.list.adapter

/**
 * One row of a history page; [itemClickHandler] gets the row's position, null rows can't be tapped.
 */
data class HistoryListItem(
    val id: String?,
    val time: String,
    val pickup: String,
    val dropoff: String,
    val isHistoryItem: Boolean,
    val distance: String,
    val itemClickHandler: ((Int) -> Unit)?
)
