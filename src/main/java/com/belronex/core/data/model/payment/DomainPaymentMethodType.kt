package com.belronex.core.data.model.payment

/**
 * The kinds of payment method the app shows: card brands, business accounts, Google Pay and cash.
 */
enum class DomainPaymentMethodType {
    AMEX, DINERS, DISCOVER, JCB, MASTERCARD, UNION_PAY, VISA,
    LEGACY_BUSINESS, BUSINESS_SOLUTION, GOOGLE_PAY, CASH, UNKNOWN
}
