package app.booking.offers

import app.booking.submit.CurrentBookingDraft
import app.error.DomainError
import app.promocodes.PromoCodesRepository
import app.result.ActionResult
import app.result.DataResult
import coupon.Coupon
import currentfleet.CurrentFleetProvider
import currentfleet.FleetCoupons
import gj.GetCouponUseCase
import redeemcoupon.RedeemCouponUseCase

/**
 * The coupon on the booking being put together: of the user's coupons, those for any fleet or for
 * the fleet of the chosen offer can be redeemed on it; the fare takes its discount.
 */
class BookingCoupons(
    private val draft: CurrentBookingDraft,
    private val coupons: PromoCodesRepository
) : CurrentFleetProvider, RedeemCouponUseCase, GetCouponUseCase {

    override suspend fun fetchDeliveryTypes(): DataResult<FleetCoupons> {
        val booking = (draft.getBooking() as? DataResult.Success)?.data
        return when (val result = coupons.fetchCoupons()) {
            is DataResult.Success -> DataResult.Success(
                FleetCoupons(result.data.filter { it.fleetId == null || it.fleetId == booking?.fleet?.id }, booking?.coupon)
            )
            is DataResult.Failure -> result
        }
    }

    override suspend fun redeem(coupon: Coupon?): ActionResult {
        val booking = (draft.getBooking() as? DataResult.Success)?.data
            ?: return ActionResult.Failure(DomainError("No booking to redeem the coupon on"))
        draft.handle(booking.copy(coupon = coupon))
        return ActionResult.RedirectResultSuccess
    }

    override suspend fun invoke(): DataResult<Coupon> =
        (draft.getBooking() as? DataResult.Success)?.data?.coupon?.let { DataResult.Success(it) }
            ?: DataResult.Failure(DomainError("No coupon applied"))
}
