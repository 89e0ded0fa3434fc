package app.address

/**
 * The fare line of a booking form: what kind of fare it is, its price texts and whether it is
 * shown. Mutable, so one instance can be updated and posted again.
 */
class AddressInfo(
    var label: String? = null,
    var price: String? = null,
    var roundedPrice: String? = null,
    var isVisible: Boolean = false
)
