package app.history.list

import androidx.lifecycle.viewModelScope
import app.booking.DomainBooking as Booking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class ItemSelectedCoroutine(
    private val viewModel: HistoryListPageViewModel,
    private val item: Booking
) {
    suspend fun run()
    {
        val scope = viewModel.viewModelScope
        // Checked top to bottom: an active booking never reaches the later branches, and a booking
        // matching no branch is ignored.
        when
        {
            item.isActiveBooking() ->
            {
                scope.launch(Dispatchers.IO) {
                    viewModel.PreBookingItemSelectedAction(item)
                }
            }
            item.isPastBooking() -> viewModel.onHistoryBookingSelected(item)
            item.preBookingTime != null && !item.isPastBooking() -> viewModel.onPreBookingSelected(item)
        }
    }
}

/** A tapped booking leads where its kind leads: an active one's ride, a past one's details, a pre-booking's confirmation. */
internal suspend fun HistoryListPageViewModel.onItemSelected(item: Booking) = ItemSelectedCoroutine(this, item).run()
