package app.delivery

/**
 * What the delivery form shows besides the addresses and payment method. The view model changes
 * one instance in place and posts it again after each change.
 */
class DeliveryFormState(
    var formName: String? = null,
    var deliveryTypeLabel: String? = null,
    var fare: DeliveryFareState? = DeliveryFareState(),
)
