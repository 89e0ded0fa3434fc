/*
 * Drives a promo-code list screen that shows redeemed coupons above the coupons still open for
 * redeeming, built on the list logic in BaseCouponListViewModel. fetchCoupons loads the fleet's
 * coupon data, keeps its redeemed coupon in appliedCoupons, and returns the coupon list only when
 * a current offer can also be fetched. createCouponItems then builds the cells from appliedCoupons
 * and the inherited coupons. Clearing a redeemed coupon calls redeem(null) and refreshes the list,
 * while redeeming an active coupon leaves the screen through onExit once the call ends.
 */
package app.booking.coupon

import kotlinx.coroutines.Dispatchers
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.events.AddPromoCodeFailedEvent
import analytics.events.AddPromoCodeSelectedEvent
import analytics.events.AddPromoCodeSucceededEvent
import app.analytics.events.PromoCodeListViewed
import app.coupon.cell.CouponAddedCellModel
import app.coupon.cell.CouponCell
import app.coupon.cell.CouponEmptyCellModel
import app.coupon.cell.CouponRedeemedCellModel
import app.presentation.common.getString2
import app.presentation.common.trackAsync
import app.ui.cell.IconModel
import app.ui.cell.SimpleCellModel
import com.m7ride.passengerapp.R
import coupon.Coupon
import repository.CouponRepository
import currentfleet.CurrentFleetProvider
import domain.offers.FetchOffersUseCase
import app.error.DomainError
import kotlinx.coroutines.launch
import app.result.DataResult
import promocodes.BaseCouponListViewModel
import app.formatting.AddressProvider
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import redeemcoupon.RedeemCouponUseCase
import ui.models.BannerModel
import ui.models.BannerType
import ui.models.PrimaryButtonModel

internal class OfferCouponListViewModel(
    application: Application,
    couponRepository: CouponRepository,
    addressProvider: AddressProvider,
    paymentRepository: PaymentRepository,
    locationProvider: LocationProvider,
    onBack: () -> Unit,
    private val analytics: AnalyticsTracker,
    private val currentFleetProvider: CurrentFleetProvider,
    private val redeemCouponUseCase: RedeemCouponUseCase,
    private val currentOfferProvider: FetchOffersUseCase,
    private val onDismiss: () -> Unit
) : BaseCouponListViewModel(
    application,
    couponRepository,
    addressProvider,
    paymentRepository,
    locationProvider,
    onBack
) {

    /**
     * Replaced on every successful fetch with zero or one coupon, the redeemed one; until then it
     * is empty, so the list shows the empty-state cell.
     */
    private var appliedCoupons = mutableListOf<Coupon>()

    /**
     * Each of these four hooks only fires an analytics event through trackAsync and changes no
     * screen state.
     */
    override fun onPrimaryAction() {
        trackAsync(analytics, AddPromoCodeFailedEvent)
    }

    override fun onDismiss() {
        trackAsync(analytics, PromoCodeListViewed)
    }

    override fun onSecondaryAction() {
        trackAsync(analytics, AddPromoCodeSelectedEvent)
    }

    override fun onDismissed() {
        trackAsync(analytics, AddPromoCodeSucceededEvent)
    }

    override suspend fun fetchCoupons(): DataResult<List<Coupon>> =
        currentFleetProvider.fetchDeliveryTypes().let { dataResult ->
            when (dataResult) {
                is DataResult.Success -> {
                    // This is set before the offer check, so the redeemed coupon is kept even when
                    // the result below becomes a failure.
                    appliedCoupons =
                        listOfNotNull(dataResult.data.redeemed).toMutableList()

                    // Fleet data alone is not enough: the coupons are returned only if fetching
                    // the current offer also succeeds, otherwise a DomainError failure is
                    // returned.
                    hasValidCurrentOffer().let {
                        when (it) {
                            true -> DataResult.Success(dataResult.data.coupons)

                            false -> DataResult.Failure(DomainError("No current fleet selected"))
                        }
                    }
                }

                is DataResult.Failure -> dataResult
            }
        }

    /**
     * Cells come in this order: the redeemed header, then either one empty-state cell or a banner
     * per applied coupon, then the active header, then the active coupons not already applied.
     */
    override fun createCouponItems(): List<CouponCell> = mutableListOf<CouponCell>().apply {
        add(
            createSectionHeader(
                getString2(R.string.promo_code_redeemed_section_subtitle)
            )
        )

        when {
            appliedCoupons.isEmpty() -> CouponEmptyCellModel(
                text = getString2(R.string.promo_code_redeemed_section_empty_state)
            ).let(::add)

            else -> appliedCoupons
                .map { selectedCoupon ->
                    CouponRedeemedCellModel(
                        cell = BannerModel(
                            SimpleCellModel(
                                title = formatDiscountText(selectedCoupon),
                                subtitle = formatExpiryText(selectedCoupon),
                                startIcon = IconModel(
                                    resourceId = R.drawable.ic_gift
                                ),
                                endIcon = IconModel(
                                    resourceId = R.drawable.ic_clear,
                                    onClick = {
                                        appliedCoupons.remove(selectedCoupon)
                                        viewModelScope.launch(Dispatchers.IO) {
                                            // The coupon is removed from the local list first,
                                            // then redeem(null) runs on the IO dispatcher;
                                            // invokeOnCompletion refreshes the list however the
                                            // job ends, including failure or cancellation.
                                            redeemCouponUseCase.redeem(null)
                                        }.invokeOnCompletion {
                                            refreshCouponList()
                                        }
                                    }
                                )
                            ),
                            BannerType.RedeemedCouponBanner
                        )
                    )
                }
                .let(::addAll)
        }

        createSectionHeader(
            getString2(R.string.active_promo_codes_title)
        ).let(::add)

        // mapNotNull drops the null returned for applied coupons, so a coupon never shows up in
        // both sections.
        addAll(coupons.mapNotNull(::toActiveCouponItem))
    }

    /**
     * onDismiss here is the constructor callback, not the onDismiss() override, so exiting sends
     * no analytics event; the inherited onBack runs first.
     */
    override fun onExit() {
        onBack.invoke()
        onDismiss.invoke()
    }

    /**
     * Returns null for a coupon already in appliedCoupons (matched by equals); otherwise it
     * returns a cell whose redeem button looks the coupon up again by id.
     */
    private fun toActiveCouponItem(coupon: Coupon) = when {
        !appliedCoupons.contains(coupon) -> CouponAddedCellModel(
            id = coupon.id,
            cell = SimpleCellModel(
                title = formatDiscountText(coupon),
                subtitle = formatExpiryText(coupon)
            ),
            redeemModel = PrimaryButtonModel(
                title = getString2(R.string.promo_code_redeem_cta),
                onClick = {
                    synchronized(coupons) { coupons.firstOrNull { promoCode ->
                        promoCode.id == coupon.id
                    } }?.let { couponToRedeem ->
                        viewModelScope.launch(Dispatchers.IO) {
                            // The lookup runs under a lock on coupons, and if no coupon with that
                            // id remains the click does nothing; the screen is exited when the
                            // redeem job completes, whatever its outcome.
                            redeemCouponUseCase.redeem(couponToRedeem)
                        }.invokeOnCompletion {
                            onExit()
                        }
                    }
                }
            )
        )

        else -> null
    }

    /**
     * Any result other than Success counts as no valid offer, and the offer data itself is thrown
     * away.
     */
    private suspend fun hasValidCurrentOffer() =
        currentOfferProvider().let { currentRide ->
            when (currentRide) {
                is DataResult.Success -> true

                else -> false
            }
        }
}
