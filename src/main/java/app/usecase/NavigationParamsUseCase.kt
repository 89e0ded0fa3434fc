package app.usecase

/** Acts on the navigation params the app was opened with, once a flow has ended. */
fun interface NavigationParamsUseCase {
    suspend fun execute()
}
