package app.history.details

/** One line of a receipt: what (and a note under it) and how much. */
data class HistoryDetailsReceiptRideDetailsViewModel(
    val title: String,
    val subTitle: String? = null,
    val value: String?
)
