/*
 * Gets a new date from the range use case, bounded by the current selection and the max date, and
 * on success stores it and updates only the date label.
 */
package booking3

import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.DataResult

class ShowDatePickerCoroutine constructor(
    private val viewModel: DateViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.dateRangeUseCase(
            viewModel.selectedDate,
            withContext(Dispatchers.Default) {
                (viewModel.maxDateUseCase.getMaxDate() as? DataResult.Success<ZonedDateTime>)?.data
            }
        )
        if (result is DataResult.Success) {
            viewModel.selectedDate = result.data
            viewModel.dateLabel.postValue(viewModel.selectedDate?.let { viewModel.dateFormatter.format(it) } ?: "")
        }
    }
}
