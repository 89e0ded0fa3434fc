/*
 * Specialises the shared coupon list screen for active promo codes. Coupons come from
 * PromoCodesRepository, and the displayed list is a titled section followed by the base class's
 * coupon items. Each of the four screen hooks sends exactly one analytics event through
 * trackAsync, so none of them blocks the caller.
 */
package promocodes

import android.app.Application
import analytics.events.AddPromoCodeFailedEvent
import analytics.events.AddPromoCodeSelectedEvent
import analytics.events.AddPromoCodeSucceededEvent
import analytics.events.PromoCodesDashboardViewedEvent
import analytics.AnalyticsTracker
import app.coupon.cell.CouponCell as CouponItem
import coupon.Coupon
import repository.CouponRepository
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import app.promocodes.PromoCodesRepository
import app.formatting.AddressProvider
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import app.result.DataResult
import com.m7ride.passengerapp.R

/**
 * Every dependency except eventLogger and promoCodesRepository is passed straight through to
 * BaseCouponListViewModel.
 */
class ActivePromoCodesViewModel(
    application: Application,
    couponRepository: CouponRepository,
    addressProvider: AddressProvider,
    paymentRepository: PaymentRepository,
    locationProvider: LocationProvider,
    onBack: () -> Unit,
    private val eventLogger: AnalyticsTracker,
    private val promoCodesRepository: PromoCodesRepository
) : BaseCouponListViewModel(
    application,
    couponRepository,
    addressProvider,
    paymentRepository,
    locationProvider,
    onBack
) {
    override fun onPrimaryAction() {
        trackAsync(eventLogger, AddPromoCodeFailedEvent)
    }

    override fun onDismiss() {
        trackAsync(eventLogger, PromoCodesDashboardViewedEvent)
    }

    override fun onSecondaryAction() {
        trackAsync(eventLogger, AddPromoCodeSelectedEvent)
    }

    override fun onDismissed() {
        trackAsync(eventLogger, AddPromoCodeSucceededEvent)
    }

    /**
     * Whatever DataResult the repository returns, success or failure, is passed on unchanged.
     */
    override suspend fun fetchCoupons(): DataResult<List<Coupon>> {
        return promoCodesRepository.fetchCoupons()
    }

    /**
     * The header is added even when buildCouponItems returns nothing, so an empty result still
     * yields a one-item list.
     */
    override fun createCouponItems(): List<CouponItem> {
        val list = mutableListOf<CouponItem>()
        list.add(createSectionHeader(getString2(R.string.active_promo_codes_title)))
        list.addAll(buildCouponItems())
        return list
    }
}
