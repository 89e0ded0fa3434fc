/*
 * Holds one fleet's offers for a selectable list, turns them into OfferItem rows and accepts the
 * chosen offer. fetchOffers fills offers and selectedOffer, refreshOfferItems maps both into
 * posted rows, and row taps change selectedOffer and post the rows again. The confirm button
 * accepts selectedOffer on the IO dispatcher, then passes it to onOfferConfirmed and calls
 * onFinished once that job ends without error. Every step reads the shared offers and
 * selectedOffer, so before fetchOffers runs, taps and confirm find nothing and do nothing.
 */
package offers

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.VehicleTypeSelectedEvent
import app.analytics.events.VehicleTypeSelectorOpened
import app.analytics.events.VehicleTypeUpdated
import app.presentation.common.TabsViewModel
import app.presentation.common.getString
import app.presentation.common.trackAsync
import app.presentation.common.trackEventSuspend
import com.m7ride.passengerapp.R
import com.m7ride.passengerapp.booking.R as BookingR
import domain.booking.AcceptOfferUseCase
import domain.offers.FetchOffersUseCase
import fleet.FetchFleetByIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import offers.model.Offer
import app.location.LocationProvider
import payment.PaymentRepository
import app.result.DataResult
import session.SessionStore
import ui.models.PrimaryButtonModel
import app.offers.OfferItem
import vehicle.model.VehicleType

internal class OfferListViewModel(
    application: Application,
    private val tracker: AnalyticsTracker,
    private val offersRepository: FetchFleetByIdUseCase,
    private val fetchOffersUseCase: FetchOffersUseCase,
    private val sessionStore: SessionStore,
    private val acceptOfferUseCase: AcceptOfferUseCase,
    private val paymentRepository: PaymentRepository,
    private val settingsStore: LocationProvider,
    private val onOfferConfirmed: (Offer) -> Unit,
    private val onFinished: () -> Unit
) : TabsViewModel(application) {

    /**
     * Stays null until fetchOffers finds a match or a row is tapped; while it is null, confirming
     * does nothing.
     */
    private var selectedOffer: Offer? = null
    /**
     * Receives the selected row each time refreshOfferItems finds one; it is not cleared when
     * nothing is selected.
     */
    val itemLiveData = MutableLiveData<OfferItem>()

    val offerItemsLiveData = MutableLiveData<List<OfferItem>>()

    /**
     * Cleared and refilled on every fetchOffers; row building and tap lookups read it by id.
     */
    private val offers = mutableListOf<Offer>()

    /**
     * Loads the fleet's offers and preselects the offer already chosen for the booking, if it is
     * one of them. A failed fleet fetch leaves the list empty.
     */
    suspend fun fetchOffers(fleetId: String) {
        // Any result other than Success gives null, so offers stays empty after the clear below.
        val fleet = (offersRepository.fetchFleet(fleetId) as? DataResult.Success)?.data
        offers.clear()
        fleet?.let { offers.addAll(it.offers) }
        val selected = fetchSelectedOffer()
        // Takes the matching entry from offers, so the selection points at a listed instance; no
        // match or a failed fetch gives null.
        selectedOffer = offers.firstOrNull { it.id == selected?.id }
        refreshOfferItems()
        // Loaded: the list takes taps.
        selectTab(0)
    }

    suspend fun fetchSelectedOffer(): Offer? {
        // A result other than Success returns null instead of throwing.
        return (fetchOffersUseCase() as? DataResult.Success<Offer>)?.data
    }

    override fun onExit() {
        onFinished()
    }

    private var confirmJob: Job? = null

    /**
     * Built once, and its click reads selectedOffer only at tap time, so later selections are
     * honoured.
     */
    val confirmButtonLiveData = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = getString(R.string.offers_screen_button_confirm),
            onClick = ::onOfferConfirmSelected
        )
    }

    private fun onOfferConfirmSelected() {
        // Each tap launches a new accept job, and nothing here cancels earlier ones.
        selectedOffer?.let { offer ->
            val job = viewModelScope.launch(Dispatchers.IO) {
                // Tracking is awaited first; if it throws, accept is skipped and completion gets a
                // non-null cause.
                tracker.trackEventSuspend(VehicleTypeUpdated)
                acceptOfferUseCase(offer)
            }
            // The callbacks run only after the launched job has completed normally, never before
            // accept returns.
            job.invokeOnCompletion { cause ->
                if (cause == null) {
                    // Receives the offer captured at tap time, even if the selection has changed
                    // since.
                    onOfferConfirmed(offer)
                    onFinished()
                }
            }
        }
    }

    fun refreshOfferItems() {
        // postValue lets IO coroutines call this; the rows are rebuilt from offers and
        // selectedOffer each time.
        offerItemsLiveData.postValue(
            offers.map {
                OfferItem(
                    id = it.id,
                    title = it.name,
                    icon = when (it.vehicleType) {
                        VehicleType.WHEELCHAIR -> {
                            // More than six seats picks the van icon: 7 seats gives ic_offer_van,
                            // while 6 gives ic_offer_car.
                            if (it.seats > 6) {
                                BookingR.drawable.ic_offer_van
                            } else {
                                BookingR.drawable.ic_offer_car
                            }
                        }
                        else -> {
                            if (it.seats > 6) {
                                BookingR.drawable.ic_offer_van
                            } else {
                                BookingR.drawable.ic_offer_car
                            }
                        }
                    },
                    isSelected = selectedOffer?.id == it.id,
                    onClick = ::onOfferItemSelected
                )
            }.also { items ->
                // The summary above the list shows the selected offer.
                items.firstOrNull { it.isSelected }?.let { item -> itemLiveData.postValue(item) }
            }
        )
    }

    private fun onOfferItemSelected(id: String) {
        val offer = offers.firstOrNull { it.id == id }
        // Ignores a tap on the offer already selected, and any tap while homeTab is not true.
        if (offer != selectedOffer && homeTab.value == true) {
            trackAsync(tracker, VehicleTypeSelectedEvent)
            selectOffer(offer)
            refreshOfferItems()
        }
    }

    private fun selectOffer(offer: Offer?) {
        selectedOffer = offer
        selectTab(2)
        confirmJob?.cancel()
        confirmJob = viewModelScope.launch(Dispatchers.IO) {
        }
    }

    override fun refresh() {
        // Only records that the selector opened; it does not reload offers.
        trackAsync(tracker, VehicleTypeSelectorOpened)
    }
}
