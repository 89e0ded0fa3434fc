package app.history.list

import androidx.lifecycle.viewModelScope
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
