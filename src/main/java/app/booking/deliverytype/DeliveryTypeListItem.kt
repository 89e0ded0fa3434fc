package app.booking.deliverytype

/** A delivery type row as the radio option binding shows it: its label and whether it is checked. */
class DeliveryTypeListItem(
    @JvmField val text: String?,
    @JvmField val isSelected: Boolean,
)
