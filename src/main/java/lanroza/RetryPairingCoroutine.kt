package lanroza

/**
 * The retry after the current booking could not be read: the screen is entered again, which reads
 * the booking and (the selection being cleared) its addresses anew.
 */
class RetryPairingCoroutine(private val viewModel: LanroZaViewModelImpl) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.onEnter()
}
