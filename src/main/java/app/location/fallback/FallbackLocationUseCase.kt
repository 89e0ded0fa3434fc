package app.location.fallback

/**
 * Falls back to a stored location when the device's one cannot be resolved to an address.
 */
fun interface FallbackLocationUseCase {
    suspend operator fun invoke()
}
