package cardbrand

import com.belronex.core.data.model.payment.DomainCreditCardBrand

/**
 * Tells a card's brand from its (possibly partly typed) number.
 */
interface GetCreditCardBrandUseCase {
    fun getCreditCardBrand(cardNumber: String): DomainCreditCardBrand

    operator fun invoke(cardNumber: String): DomainCreditCardBrand = getCreditCardBrand(cardNumber)
}
