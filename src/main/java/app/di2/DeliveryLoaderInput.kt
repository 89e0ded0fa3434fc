/*
 * Singleton loader input whose message is the delivery-form loader string resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object DeliveryLoaderInput : LoaderInput(messageRes = R.string.delivery_form_loader_input)
