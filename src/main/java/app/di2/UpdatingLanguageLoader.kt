/*
 * Singleton loader input carrying the updating-language loading message string resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object UpdatingLanguageLoader: LoaderInput(R.string.updating_language_loader_input)
