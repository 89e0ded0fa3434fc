package gj

import app.result.DataResult
import coupon.Coupon

/**
 * The coupon applied to the booking being placed; a Failure means none is applied.
 */
interface GetCouponUseCase {
    suspend operator fun invoke(): DataResult<Coupon>
}
