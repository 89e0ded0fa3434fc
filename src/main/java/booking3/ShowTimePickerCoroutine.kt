/*
 * Gets a new time starting from the current selection; on success it stores the result and posts
 * only the time label, and on failure leaves state untouched.
 */
package booking3

import app.result.DataResult

class ShowTimePickerCoroutine constructor(
    private val viewModel: DateViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.currentDateUseCase(
            viewModel.selectedDate
        )
        if (result is DataResult.Success) {
            viewModel.selectedDate = result.data
            viewModel.timeLabel.postValue(viewModel.selectedDate?.let { viewModel.timeFormatter.format(it) } ?: "")
        }
    }
}
