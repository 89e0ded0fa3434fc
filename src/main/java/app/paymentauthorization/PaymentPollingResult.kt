package app.paymentauthorization

/**
 * The outcome of a payment provider redirect read from an activity result. Results that are not
 * about payment (other request codes) are neither success nor error.
 */
interface PaymentPollingResult

object PaymentPollingSuccess : PaymentPollingResult

object PaymentPollingError : PaymentPollingResult

object PaymentPollingIgnored : PaymentPollingResult
