/*
 * Singleton loader input carrying the add-card loading message string resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object AddCardLoader : LoaderInput(R.string.add_card_loader_input)
