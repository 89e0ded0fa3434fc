/*
 * Singleton loader input whose message is the offer-screen loader string resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object OfferLoaderInput : LoaderInput(messageRes = R.string.offer_screen_loader_input)
