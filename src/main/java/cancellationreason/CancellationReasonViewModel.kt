package cancellationreason

/**
 * One row of the cancellation reason list: its title, whether it is chosen, and the free text the
 * user typed (written back by the row's binding).
 */
class CancellationReasonViewModel(
    @JvmField val text: String?,
    @JvmField val isSelected: Boolean,
    @JvmField var customText: String? = null
)
