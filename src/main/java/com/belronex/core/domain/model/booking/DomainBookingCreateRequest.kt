package com.belronex.core.domain.model.booking

import com.belronex.core.data.model.booking.network.CreateBookingRequestBody

/** A booking ready to be created: the body the API takes. */
data class DomainBookingCreateRequest(val body: CreateBookingRequestBody)
