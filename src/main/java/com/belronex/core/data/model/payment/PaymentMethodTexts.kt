package com.belronex.core.data.model.payment

import android.content.Context
import app.payment.model.CardPaymentMethod
import com.m7ride.passengerapp.R

/**
 * The label a payment method row shows: the card brand (with its last four digits when known),
 * Google Pay, a business account or cash. Null for an unknown type.
 */
fun DomainPaymentMethod.getDisplayText(context: Context): String? {
    val name = paymentMethodType.getName(context) ?: return null
    val lastFour = (this as? CardPaymentMethod)?.lastFourDigits
    return if (lastFour != null) context.getString(R.string.payment_method_card_ending, name, lastFour) else name
}

/**
 * What a screen reader says for the row: cards are read as "<brand> card ending in <digits>".
 */
fun DomainPaymentMethod.getContentDescription(context: Context): String? {
    val name = paymentMethodType.getName(context) ?: return null
    val lastFour = (this as? CardPaymentMethod)?.lastFourDigits
    return if (lastFour != null) context.getString(R.string.payment_method_card_ending_description, name, lastFour) else name
}

private fun DomainPaymentMethodType.getName(context: Context): String? = when (this) {
    DomainPaymentMethodType.AMEX -> "American Express"
    DomainPaymentMethodType.DINERS -> "Diners Club"
    DomainPaymentMethodType.DISCOVER -> "Discover"
    DomainPaymentMethodType.JCB -> "JCB"
    DomainPaymentMethodType.MASTERCARD -> "Mastercard"
    DomainPaymentMethodType.UNION_PAY -> "UnionPay"
    DomainPaymentMethodType.VISA -> "Visa"
    DomainPaymentMethodType.LEGACY_BUSINESS,
    DomainPaymentMethodType.BUSINESS_SOLUTION -> context.getString(R.string.payment_method_business)
    DomainPaymentMethodType.GOOGLE_PAY -> context.getString(R.string.payment_method_google_pay)
    DomainPaymentMethodType.CASH -> context.getString(R.string.payment_method_cash)
    DomainPaymentMethodType.UNKNOWN -> null
}
