package monitoring

/**
 * One of the app's initializers, run once from PassengerAppApplication.onCreate.
 */
interface InitializeUseCase {
    suspend fun initialize()
}
