package com.belronex.core.data.model.payment

/**
 * Card brands told apart by the number's leading digits; numberLength is the brand's full number
 * length and spaces the indexes of the unspaced number before which a space is shown.
 */
enum class DomainCreditCardBrand(val numberLength: Int, val spaces: List<Int>) {
    VISA(16, listOf(4, 8, 12)),
    MASTERCARD(16, listOf(4, 8, 12)),
    AMEX(15, listOf(4, 10)),
    DINERS(14, listOf(4, 10)),
    DISCOVER(16, listOf(4, 8, 12)),
    JCB(16, listOf(4, 8, 12)),
    UNKNOWN(16, listOf(4, 8, 12))
}
