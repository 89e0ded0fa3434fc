package currentfleet

import app.result.DataResult
import coupon.Coupon

/**
 * The coupons of the fleet currently selected for the booking.
 */
interface CurrentFleetProvider {
    /** The fleet's usable coupons and the one already redeemed on the booking, if any. */
    suspend fun fetchDeliveryTypes(): DataResult<FleetCoupons>
}

/**
 * [coupons] can be redeemed on the booking; [redeemed] is the one applied to it, if any.
 */
data class FleetCoupons(
    val coupons: List<Coupon>,
    val redeemed: Coupon?
)
