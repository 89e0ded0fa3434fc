package address

import android.app.Application

import bookingstatus.BookingStatusSource

import analytics.AnalyticsTracker

import requests.RequestHandler

import address.AddressRepository

import usecase.LocationAddressesUseCase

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
