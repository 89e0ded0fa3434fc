package app.navigation

import app.result.DataResult
import com.belronex.core.result.EmptyResult
import com.belronex.core.domain.model.DomainNavigationParams
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import org.threeten.bp.ZonedDateTime

/**
 * Moves between the screens of the booking activity (pickup, address search, offer, ride
 * tracking and their sheets); the view models hold it through function references.
 */
interface BookingNavigator {
    suspend fun start(params: DomainNavigationParams)
    fun goBack()
    suspend fun onBackFromPickup()
    suspend fun onFavSelectedFromPickup()
    suspend fun goToAddressFromPickup(addressFieldType: AddressFieldType)
    suspend fun dismissAddressFromPickup()
    suspend fun goToOfferScreenFromPickup()
    suspend fun goToAddressFromOffer(addressFieldType: AddressFieldType, fromOffer: Boolean)
    suspend fun dismissAddressFromOffer()
    suspend fun dismissAddressAndOffer()
    suspend fun goToOfferScreenFromAddress()
    suspend fun onOfferScreenDismissed()
    suspend fun goToDelivery()
    suspend fun goToPairing()
    suspend fun goToElnoVia()
    suspend fun goToLocationSettings()
    fun goToAppSettings()
    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite)
    fun goToEditFavourite(params: DomainNavigationParams.EditFavourite)
    fun goToFavouriteOptions(favourite: DomainFavourite)
    fun onOptionsDismissed()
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
    fun callSupport(): EmptyResult
}
