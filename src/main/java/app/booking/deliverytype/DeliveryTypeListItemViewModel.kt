/*
 * Holds one row's label, position click callback and selection flag.
 */
package app.booking.deliverytype

data class DeliveryTypeListItemViewModel(
    val text: String? = null,
    val onClick: ((Int) -> Unit)? = null,
    var isSelected: Boolean = false
)
