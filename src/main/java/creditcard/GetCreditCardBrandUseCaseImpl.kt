/*
 * Maps a card number to a brand by testing its leading digits in a fixed order; the first match
 * wins, and a number that matches nothing is UNKNOWN.
 */
package creditcard

import cardbrand.GetCreditCardBrandUseCase
import com.belronex.core.data.model.payment.DomainCreditCardBrand

/**
 * Brand by the issuer ranges of the leading digits; characters other than digits are ignored.
 */
class GetCreditCardBrandUseCaseImpl : GetCreditCardBrandUseCase {

    override fun getCreditCardBrand(cardNumber: String): DomainCreditCardBrand {
        val digits = cardNumber.filter { it.isDigit() }
        // Yields -1 when there are fewer digits than asked for, so short input matches no range;
        // for "5", prefix(2) is -1.
        fun prefix(length: Int) = digits.take(length).takeIf { it.length == length }?.toInt() ?: -1
        return when {
            // Checked first, so any number starting with 4 is VISA.
            digits.startsWith("4") -> DomainCreditCardBrand.VISA
            // Example: "2300 1234" has the digits 23001234, prefix(4) is 2300, which lies in
            // 2221..2720, so the result is MASTERCARD.
            prefix(2) in 51..55 || prefix(4) in 2221..2720 -> DomainCreditCardBrand.MASTERCARD
            prefix(2) == 34 || prefix(2) == 37 -> DomainCreditCardBrand.AMEX
            prefix(2) == 36 || prefix(2) == 38 || prefix(3) in 300..305 -> DomainCreditCardBrand.DINERS
            prefix(4) == 6011 || prefix(2) == 65 || prefix(3) in 644..649 -> DomainCreditCardBrand.DISCOVER
            prefix(4) in 3528..3589 -> DomainCreditCardBrand.JCB
            else -> DomainCreditCardBrand.UNKNOWN
        }
    }
}
