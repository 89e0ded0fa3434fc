package app.promocodes

import app.result.DataResult
import coupon.Coupon

/**
 * The customer's active promo codes.
 */
interface PromoCodesRepository {
    suspend fun fetchCoupons(): DataResult<List<Coupon>>
}
