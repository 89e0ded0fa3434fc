package app.payment.methods

/**
 * A row of the payment method list: a stored method (PaymentMethodItemModel) or an action such as
 * adding a card (PaymentMethodActionModel).
 */
interface PaymentMethod
