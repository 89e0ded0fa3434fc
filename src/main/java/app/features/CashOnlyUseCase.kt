package app.features

/**
 * A flag or value read from the feature configuration.
 */
fun interface CashOnlyUseCase<T> {
    suspend fun execute(): T
}
