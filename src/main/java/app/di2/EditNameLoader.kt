/*
 * Singleton loader input carrying the edit-name loading message string resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object EditNameLoader : LoaderInput(R.string.edit_name_loading_message)
