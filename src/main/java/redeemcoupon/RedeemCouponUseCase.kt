package redeemcoupon

import app.result.ActionResult
import coupon.Coupon

/**
 * Applies a coupon to the booking being placed; null clears the applied one.
 */
interface RedeemCouponUseCase {
    suspend fun redeem(coupon: Coupon?): ActionResult
}
