package analytics

class InitializeAnalyticsUseCase {
    suspend fun initialize() {}
}
