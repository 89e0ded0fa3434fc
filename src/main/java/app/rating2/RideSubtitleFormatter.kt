/*
 * Formats a ride's date and address into the rating subtitle through the view model's resources
 * and preferences. The raw address is used when preference formatting returns null.
 */
package app.rating2

import app.presentation.common.getFormattedString
import com.m7ride.passengerapp.R
import org.threeten.bp.ZonedDateTime

class RideSubtitleFormatter(private val viewModel: RatingViewModel) : (ZonedDateTime, String) -> String {

    override fun invoke(date: ZonedDateTime, address: String): String =
        viewModel.getFormattedString(
            R.string.ride_rating_subtitle_format,
            viewModel.resources.format(date),
            viewModel.preferences.format(address) ?: address
        )
}
