/*
 * Single shared loader input carrying only the delete-card message resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object DeleteCardLoader : LoaderInput(
    messageRes = R.string.delete_card_loader_input
)
