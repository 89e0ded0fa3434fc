package app.error

import com.belronex.core.data.model.BelroNexApiErrorResponse

/**
 * The server's message becomes the error's message, and its error code both the cause and the code.
 */
fun BelroNexApiErrorResponse.toDomainError(): DomainError = DomainError(message, code, code)
