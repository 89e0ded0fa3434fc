/*
 * Saves the view model's currently selected date through its saveDate path.
 */
package booking3

class BookLaterConfirmedCoroutine constructor(
    private val viewModel: DateViewModel
) {
    suspend operator fun invoke() {
        viewModel.saveDate(viewModel.selectedDate)
    }
}
