/*
 * Rating screen: RatingFragment with RatingViewModel as its view-model class.
 */
package com.belronex.booking.presentation.rating

import app.rating2.RatingViewModel

import app.rating2.RatingFragment

class BookingRatingFragment : RatingFragment<RatingViewModel>(
    RatingViewModel::class.java,
)
