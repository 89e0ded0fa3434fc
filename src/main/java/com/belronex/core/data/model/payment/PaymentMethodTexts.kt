package com.belronex.core.data.model.payment

import android.content.Context
import com.m7ride.passengerapp.R

/** The label of a payment method in the list: its kind (a card, Google Pay, cash or a business account). */
fun DomainPaymentMethod.getDisplayText(context: Context): String? = context.getString(
    when (paymentMethodType) {
        DomainPaymentMethodType.GOOGLE_PAY -> R.string.payment_method_google_pay
        DomainPaymentMethodType.CASH -> R.string.payment_method_cash
        DomainPaymentMethodType.LEGACY_BUSINESS, DomainPaymentMethodType.BUSINESS_SOLUTION -> R.string.payment_method_business_account
        else -> R.string.payment_method_card
    }
)

/** What accessibility services read for the row: the same label. */
fun DomainPaymentMethod.getContentDescription(context: Context): String? = getDisplayText(context)
