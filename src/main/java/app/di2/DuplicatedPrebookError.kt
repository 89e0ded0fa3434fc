/*
 * Singleton dialog event with title and description resources for the duplicated prebook error.
 */
package app.di2

import com.m7ride.passengerapp.R

object DuplicatedPrebookError : DialogEvent2(
    title = R.string.duplicated_prebook_error_title,
    description = R.string.duplicated_prebook_error_description
)
