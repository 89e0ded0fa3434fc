package repository

import app.result.DataResult
import coupon.Coupon

/**
 * The customer's coupons: redeeming a promo code answers the coupons it added.
 */
interface CouponRepository {
    suspend fun redeem(promoCode: String): DataResult<List<Coupon>>
}
