/*
 * Singleton loader input that supplies only the save-favourite loader message string.
 */
package app.di2

import com.m7ride.passengerapp.R

public object SaveFavouriteLoader : LoaderInput(
    messageRes = R.string.save_favourite_loader_input
)
