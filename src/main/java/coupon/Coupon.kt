package coupon

import app.discount.DiscountDetails
import org.threeten.bp.ZonedDateTime

/**
 * A promo code the customer holds: its discount, its expiry and the fleet it is for, when it has them.
 */
data class Coupon(
    val id: String?,
    val name: String?,
    val discount: DiscountDetails?,
    val expiresAt: ZonedDateTime?,
    val fleetId: String? = null
)
