/*
 * Singleton loader input that supplies only the ride rating loader message string.
 */
package app.di2

import com.m7ride.passengerapp.R

public object RideRatingLoader : LoaderInput(
        messageRes = R.string.ride_rating_loader_input
    )
