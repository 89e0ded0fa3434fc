/*
 * Singleton dialog event pairing the remove-favourite title with the delete-failure message
 * resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object FavouriteRemoveDialog : DialogEvent2(
    title = R.string.favourite_dialog_title_remove,
    description = R.string.favourite_delete_failure_message
)
