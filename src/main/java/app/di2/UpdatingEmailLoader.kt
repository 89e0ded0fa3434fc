/*
 * Singleton loader input carrying the updating-email loading message string resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object UpdatingEmailLoader: LoaderInput(R.string.updating_email_loader_input)
