package address

import android.app.Application

import bookings.BookingStatusSource

import analytics.AnalyticsTracker

import requests.RequestHandler

import repository.AddressRepository

import usecases.LocationAddressesUseCase

/** Uses the same address flow as [AddressForOfferViewModel]. */
class AddressNoCoverageOnOfferErrorViewModel(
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
