package coupon

import app.discount.DiscountDetails
import org.threeten.bp.ZonedDateTime

/**
 * A promo code the customer holds: its discount and, when it has one, its expiry.
 */
data class Coupon(
    val id: String?,
    val name: String?,
    val discount: DiscountDetails?,
    val expiresAt: ZonedDateTime?
)
