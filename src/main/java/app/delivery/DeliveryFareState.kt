package app.delivery

/** The fare line of the delivery form: its kind, the formatted amounts and whether it shows. */
class DeliveryFareState(
    var fareVisible: Boolean = false,
    var fareTypeLabel: String? = null,
    var fareAmount: String? = null,
    var fareAmountRounded: String? = null,
)
