/*
 * Loads one ride by booking id and turns it into receipt display models that it posts to LiveData.
 * loadHistoryDetails runs the use case. On success it stores the ride, posts the pickup and
 * dropoff coordinates to receiptState, builds the receipt through buildReceiptViewModel and posts
 * it to viewState, then selects tab 0. On failure it selects tab 1. buildReceiptViewModel pairs
 * each text with a flag that is true only for non-empty values, and it assembles the ordered list
 * of price rows. rateRide and getReceiptDetails read state left by the last successful load, so
 * before one they give nothing.
 */
package app.history.details

import analytics.events.BookingHistoryDetailsViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.booking.DomainBooking as Booking
import app.booking.VehicleFormatter
import app.booking.validation.BookingValidator
import app.discount.DiscountDetails
import app.tips.TipType
import app.formatting.AddressProvider
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import app.formatting.PlacesProvider
import app.history.model.RideHistoryDetails
import app.net.Resource
import app.presentation.common.PropertyWithVisibility
import app.presentation.common.TabsViewModel
import app.presentation.common.getFormattedString
import app.presentation.common.getString
import app.rating.RatingSectionFactory
import app.ride.RideDetailsUseCase
import app.vehicle.PairingSuggestion
import com.m7ride.passengerapp.R
import app.result.DataResult
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryDetailsViewModel(
    application: Application,
    private val rideDetailsUseCase: RideDetailsUseCase,
    private val currencyFormatter: LocationProvider,
    private val loader: AnalyticsTracker,
    private val ratingEligibility: BookingValidator,
    private val addressFormatter: PlacesProvider,
    private val percentageFormatter: PaymentRepository,
    private val durationFormatter: AddressProvider,
    private val ratingSectionFactory: RatingSectionFactory,
    private val onNavigate: (Booking) -> Unit
) : TabsViewModel(application) {


    /**
     * Receives the pickup and dropoff coordinates of the last loaded ride. postValue lets
     * loadHistoryDetails set it from a background coroutine.
     */
    val receiptState = MutableLiveData<Resource<RideHistoryDetails>>()
    val viewState = MutableLiveData<HistoryDetailsReceiptViewModel>()
    /**
     * Set only after a successful load. While it is null, rateRide does nothing.
     */
    private var currentRide: Booking? = null

    private suspend fun buildReceiptViewModel(ride: Booking): HistoryDetailsReceiptViewModel {
        return HistoryDetailsReceiptViewModel(
            canShowRatingSection = computeRatingSection(ride),

            historyDetailsTitleSectionViewModel = ride.vehicle
                .let { vehicle -> vehicle?.let { VehicleFormatter.format(it, getApplication()) } }
                .let { formattedVehicleTitle ->
                    HistoryDetailsTitleSectionViewModel(
                        driverName = PropertyWithVisibility(
                            value = ride.driver?.name,
                            canShowProperty = !ride.driver?.name.isNullOrEmpty()
                        ),
                        vehicleDescription = PropertyWithVisibility(
                            value = formattedVehicleTitle,
                            canShowProperty = !formattedVehicleTitle.isNullOrEmpty()
                        )
                    )
                },

            driverVehicleInfoViewModel = PairingSuggestion(
                color = PropertyWithVisibility(
                    value = ride.vehicle?.color,
                    canShowProperty = !ride.vehicle?.color.isNullOrEmpty()
                ),
                licencePlate = PropertyWithVisibility(
                    value = ride.driver?.phone,
                    canShowProperty = !ride.driver?.phone.isNullOrEmpty()

                ),
                make = PropertyWithVisibility(
                    value = ride.vehicle?.make,
                    canShowProperty = !ride.vehicle?.make.isNullOrEmpty()

                ),
                model = PropertyWithVisibility(
                    value = ride.vehicle?.model,
                    canShowProperty = !ride.vehicle?.model.isNullOrEmpty()
                )
            ),
            pickup = addressFormatter.format(ride.pickup?.description),
            pickupDate = ride.time?.let { durationFormatter.format(it) },
            destination = addressFormatter.format(ride.dropoff?.description),

            details = mutableListOf<HistoryDetailsReceiptRideDetailsViewModel?>().apply {

                // Rows are added in a fixed order: fare, then discounts, tip and additional fees.
                // When the fare amount is missing, null is added instead of a row, so consumers
                // must skip null entries.
                add(ride.fare?.fareAmount
                    ?.let {
                        HistoryDetailsReceiptRideDetailsViewModel(
                            title = getString(R.string.receipt_fare_amount_title),
                            value = currencyFormatter.format(it.toDouble())
                        )
                    }
                )

                // Adds one row per discount. The title embeds formatDiscountTitle, and the value
                // is null when the discount has no amount. A missing discount list adds nothing,
                // unlike the single rows, which add null.
                addAll(ride.fare?.discounts?.map { discount ->
                    HistoryDetailsReceiptRideDetailsViewModel(
                        title = getFormattedString(
                            R.string.receipt_discount_amount_title,
                            formatDiscountTitle(discount)
                        ),
                        value = discount.amount?.let { discountAmount ->
                            getFormattedString(
                                R.string.booking_history_discount_value_format,
                                currencyFormatter.format(discountAmount.toDouble())
                            )
                        }
                    )
                } ?: emptyList())

                // The tip row reuses formatDiscountTitle on the tip details, so only a percentage
                // tip shows a percentage in its title. A missing tip adds null.
                add(ride.tip?.details?.let { details ->
                    HistoryDetailsReceiptRideDetailsViewModel(
                        title = getFormattedString(
                            R.string.receipt_tip_amount_title,
                            formatDiscountTitle(details)
                        ),
                        value = currencyFormatter.format(details.amount)
                    )
                })
                // Fees of zero or less, or missing fees, add null. For example, fees of 2.5 add a
                // row whose value is currencyFormatter.format(2.5) with a fixed subtitle.
                add(ride.fare?.additionalFees?.takeIf { it > 0.0 }?.run {
                    HistoryDetailsReceiptRideDetailsViewModel(
                        title = getString(R.string.receipt_additional_fees_amount_title),
                        subTitle = getString(R.string.receipt_additional_fees_amount_subtitle),
                        value = currencyFormatter.format(this.toDouble())
                    )
                })
            }.toList(),
            totalPrice = ride.fare?.totalAmount?.let { currencyFormatter.format(it.toDouble()) }
                ?: getString(R.string.historyDetails_screen_text_notAvailable),
            preAuthMention = ratingSectionFactory.create(ride).let {
                // The factory text is shown only when it is non-empty. A null or empty result
                // keeps the property hidden.
                PropertyWithVisibility(
                    value = it,
                    canShowProperty = !it.isNullOrEmpty()
                )
            }
        )
    }

    /**
     * Only the PERCENTAGE type yields text, formatted from the percentage after toInt, and a null
     * percentage passes null to the formatter. CURRENCY and UNKNOWN give an empty string, which
     * leaves just the bare resource text in the caller's title.
     */
    private fun formatDiscountTitle(details: DiscountDetails): String {
        return when (details.type) {
            TipType.PERCENTAGE -> getFormattedString(
                R.string.booking_history_title_percentage_format,
                percentageFormatter.format(details.percentage?.toInt())
            )
            TipType.CURRENCY,
            TipType.UNKNOWN -> ""
        }
    }

    /**
     * True only when the validator rejects the ride and the ride was less than a day ago. A
     * missing ride time always gives false.
     */
    private suspend fun computeRatingSection(ride: Booking): Boolean {
        return !ratingEligibility.isValid(ride) && (ride.time?.let {
            // For example, a ride at 10:00 yesterday checked at 09:00 today gives 09:00 yesterday
            // for now minus one day. That is before 10:00, so the result is true.
            ZonedDateTime.now().minusDays(1L).isBefore(it)
        } ?: false)
    }

    /** 0 shows the receipt, 1 the error, 2 the loading state. */
    fun setRequestState(state: Int) = selectTab(state)

    /**
     * Suspends until the use case returns. Both LiveData values are posted before the tab switches
     * to the receipt.
     */
    suspend fun loadHistoryDetails(bookingId: String) {
        when (val result = rideDetailsUseCase.execute(bookingId)) {
            is DataResult.Success -> {
                currentRide = result.value
                // Either coordinate is null when the ride has no pickup or no dropoff.
                receiptState.postValue(Resource(RideHistoryDetails(result.value.pickup?.coordinates, result.value.dropoff?.coordinates)))
                viewState.postValue(buildReceiptViewModel(result.value))
                setRequestState(0)
            }
            is DataResult.Failure -> setRequestState(1)
        }
    }

    /** The action button: the loaded ride goes to its rating. */
    fun rateRide() {
        currentRide?.let(onNavigate)
    }

    /**
     * Reads the current viewState value and returns an empty list when no receipt has been set.
     * Null rows are kept as they are.
     */
    fun getReceiptDetails(): List<HistoryDetailsReceiptRideDetailsViewModel?> = viewState.value?.details.orEmpty()

    /**
     * Each refresh only logs a viewed event on the IO dispatcher and does not reload the ride.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            loader.track(BookingHistoryDetailsViewedEvent)
        }
    }
}
