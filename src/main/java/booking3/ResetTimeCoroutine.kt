package booking3

/**
 * Clears the booking time by saving a null date, which skips the max-date check.
 */
class ResetTimeCoroutine constructor(
    private val viewModel: DateViewModel
) {
    suspend operator fun invoke() {
        viewModel.saveDate(null)
    }
}
