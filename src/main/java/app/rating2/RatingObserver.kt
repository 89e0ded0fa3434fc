package app.rating2

import androidx.lifecycle.Observer
import com.m7ride.passengerapp.R

/**
 * Type 0 watches the rating and the comment: a rating may be sent once it has a star. Type 1
 * watches that state and turns the toolbar's send item on or off.
 */
class RatingObserver(private val fragment: RatingFragment<*>, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val viewModel = fragment.viewModel
        when (type) {
            0 -> viewModel.submitting.value = (viewModel.ratingValue.value ?: 0f) > 0f
            else -> fragment.binding.toolbar.menu.findItem(R.id.menu_rating_send)?.isEnabled = value == true
        }
    }
}
