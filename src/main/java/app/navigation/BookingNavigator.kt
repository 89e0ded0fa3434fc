/*
 * Declares the booking activity's navigation as one contract in three groups: calls made from view
 * models, the coordinator's own steps, and the end of a ride's rating. Suspend members must be
 * called from a coroutine; the others can be called from plain code.
 */
package app.navigation

import app.event.model.DomainEvent
import app.place.PlaceId
import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.result.EmptyResult
import customer.Customer
import domainmodel.DomainFleet
import com.belronex.core.domain.model.DomainNavigationParams
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import org.threeten.bp.ZonedDateTime

/**
 * Moves between the screens of the booking activity (pickup, address search, offer, ride
 * tracking and their sheets); the view models hold it through function references.
 * PlaceBookingCoordinatorImpl, one per booking activity, is it. The ride-tracking references of
 * app/booking/callbacks name it ElnoViaViewModel (an import alias).
 */
interface BookingNavigator {
    /**
     * start takes DomainNavigationParams, the same type whose CreateFavourite and EditFavourite
     * cases the favourite members below take.
     */
    suspend fun start(params: DomainNavigationParams)
    fun goBack()
    suspend fun onBackFromPickup()
    suspend fun onFavSelectedFromPickup()
    suspend fun goToAddressFromPickup(addressFieldType: AddressFieldType)
    suspend fun dismissAddressFromPickup()
    suspend fun goToOfferScreenFromPickup()
    suspend fun goToAddressFromOffer(addressFieldType: AddressFieldType, covered: Boolean)
    suspend fun dismissAddressFromOffer()
    suspend fun dismissAddressAndOffer()
    suspend fun goToOfferScreenFromAddress()
    suspend fun onOfferScreenDismissed()
    suspend fun goToDelivery()
    suspend fun goToPairing()
    suspend fun goToElnoVia()
    suspend fun goToLocationSettings()
    fun goToAppSettings()
    /**
     * These take the same parameters as FavouritesNavigator's members, so an implementation can
     * forward them unchanged.
     */
    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite)
    fun goToEditFavourite(params: DomainNavigationParams.EditFavourite)
    fun goToFavouriteOptions(favourite: DomainFavourite)
    fun onOptionsDismissed()
    /**
     * Notes, custom fields, departments, coupons and date each have a goTo member and an
     * on...Dismissed member, paired by name.
     */
    fun goToNotes()
    fun onNotesDismissed()
    fun goToCustomFields()
    fun onCustomFieldsDismissed()
    fun goToDepartments()
    fun onDepartmentsDismissed()
    fun goToCoupons()
    fun onCouponsDismissed()
    fun goToDateSelection()
    fun onDateDismissed()
    /**
     * Both pickers suspend and return DataResult<ZonedDateTime>, so the caller gets the chosen
     * value in line instead of through a callback and must check for failure before using it.
     */
    suspend fun goToDatePicker(date: ZonedDateTime, maxDate: ZonedDateTime): DataResult<ZonedDateTime>
    suspend fun goToTimePicker(date: ZonedDateTime): DataResult<ZonedDateTime>
    fun onOfferListDismissed()
    fun goToPaymentSelector()
    fun dismissPaymentSelector()
    fun goToAddCreditCard()
    fun goToPaymentAuthorization(paymentMethodId: String, clientSecret: String)
    suspend fun onBackFromPaymentAuthorizationPressed()
    fun onBackFromPaymentAuthorizationOnPreAuthError()
    suspend fun onBookingConfirmed()
    suspend fun onBookingConfirmationDismissed()
    suspend fun goToPrebookingConfirmationCancellationReasons()
    fun goToRideRating()
    /**
     * callSupport and addToCalendar return EmptyResult, so the caller can check the outcome.
     */
    fun callSupport(): EmptyResult
    fun goToOfferList(fleet: DomainFleet)
    fun addToCalendar(event: DomainEvent): EmptyResult

    // The coordinator's own steps (flow results, sheets and the screens it opens by action_to_*).
    fun showDestinationSheet()
    fun hidePickupSheet()
    suspend fun showSearch()
    fun showRetryDialog()
    fun showPickupSheet()
    suspend fun waitForUserAction()
    fun showOffer()
    suspend fun finishActivity()
    fun openAppSettings()
    suspend fun showConfirmation()
    fun showSummary()
    fun openPaymentMethod(fleet: DomainFleet)
    fun openFavourite(favourite: DomainFavourite)
    fun showError()
    suspend fun showBookingError()
    suspend fun onReady()
    suspend fun returnToPickup()
    fun showCancelled()
    suspend fun clearAddressField(addressFieldType: AddressFieldType)
    fun showCancelPrompt()
    suspend fun showBookingSheet()
    fun showMessage(message: String, title: String)
    fun showLocationPermission()
    fun exit()
    fun showLicense()
    fun showRetry()
    fun showPaymentOptions()
    fun showPromoCode()
    fun showNotes()
    suspend fun showAddressPicker(addressFieldType: AddressFieldType, isPickup: Boolean)
    suspend fun onLoadStarted()
    /**
     * Takes Customer.CreateFavourite, a different type from the
     * DomainNavigationParams.CreateFavourite that goToCreateFavourite takes.
     */
    fun navigateWithParams(params: Customer.CreateFavourite)
    fun showHelp()
    /**
     * calculateRoute and geocodeLocation both answer with a PlaceId in DataResult, so the caller
     * handles a failed lookup.
     */
    suspend fun calculateRoute(start: PlaceId, destination: PlaceId): DataResult<PlaceId>
    fun buildRideType(type: DomainEvent): ActionResult
    suspend fun geocodeLocation(locationId: PlaceId): DataResult<PlaceId>
    fun showTripDetails()
    /**
     * Takes Customer.Action, the type ActionDispatcher hands on, so a reference to this member
     * fits where an ActionDispatcher is expected.
     */
    fun dispatchEvent(event: Customer.Action)
    suspend fun onFlowResult(result: Customer)
    suspend fun onBookingCancelled()
    suspend fun startPairing()

    // The end of a ride's rating: back to the pickup, the app's store prompt, the store page.
    suspend fun end()
    suspend fun goToStoreRatingPrompt()
    suspend fun goToStore()
}
