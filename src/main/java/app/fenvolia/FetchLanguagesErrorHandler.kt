package app.fenvolia

/**
 * A handler for errors that occur during the retrieval of the list
 * of languages. It sets the load state to 1, the failure state.
 */
class FetchLanguagesErrorHandler(
    private val viewModel: FenvoLiaViewModel
) : (Throwable) -> Unit {
    /**
     * The error itself is ignored; only the load state changes.
     */
    override fun invoke(error: Throwable) {
        viewModel.selectTab(1)
    }
}
