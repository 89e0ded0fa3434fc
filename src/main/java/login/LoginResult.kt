package login

import app.error.DomainError

/**
 * The outcome of a sign-in: started or completed, or why it did not go through.
 */
sealed class LoginResult {
    object Success : LoginResult()
    object Cancelled : LoginResult()
    object ChallengeExpired : LoginResult()
    object CorporationDoesNotExist : LoginResult()
    object TooManyAttempts : LoginResult()
    data class Failure(val error: DomainError) : LoginResult()
}
