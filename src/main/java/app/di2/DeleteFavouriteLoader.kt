/*
 * Single shared loader input carrying only the delete-favourite message resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object DeleteFavouriteLoader : LoaderInput(
    messageRes = R.string.delete_favourite_loader_input
)
