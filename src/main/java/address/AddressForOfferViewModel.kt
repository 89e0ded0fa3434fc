/*
 * View model for the address-for-offer screen. It passes every dependency and its onSubmit and
 * onDismiss suspend callbacks unchanged to AddressViewModel and adds no behaviour of its own.
 */
package address

import android.app.Application

import bookingstatus.BookingStatusSource

import analytics.AnalyticsTracker

import requests.RequestHandler

import address.AddressRepository

import usecase.LocationAddressesUseCase

class AddressForOfferViewModel(
    application: Application,
    locationAddressesUseCase: LocationAddressesUseCase,
    addressRepository: AddressRepository,
    bookingStatusSource: BookingStatusSource,
    requestHandler: RequestHandler,
    onSubmit: suspend () -> Unit,
    onDismiss: suspend () -> Unit,
    analyticsTracker: AnalyticsTracker,
) : AddressViewModel(
    application, locationAddressesUseCase, addressRepository,
    bookingStatusSource, requestHandler, onSubmit, onDismiss, analyticsTracker,
)
