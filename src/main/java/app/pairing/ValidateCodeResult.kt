package app.pairing

/** Outcome of checking the pairing code the passenger typed. */
sealed class ValidateCodeResult {
    object Success : ValidateCodeResult()
    object InvalidCode : ValidateCodeResult()
    object TooManyAttempts : ValidateCodeResult()
    object ServiceError : ValidateCodeResult()
    object GenericError : ValidateCodeResult()
}
