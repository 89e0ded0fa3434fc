package app.pairing

/** Outcome of asking for the pairing code again. */
sealed class ResendCodeResult {
    object Success : ResendCodeResult()
    object TooManyAttempts : ResendCodeResult()
    object ServiceError : ResendCodeResult()
    object GenericError : ResendCodeResult()
}
