package app.favouritevalidation

import app.error.DomainError
import app.result.DataResult

/**
 * A name is required and holds at most [MAX_LENGTH] characters (the limit the name error shows).
 */
class FavouriteNameValidator : FavouriteValidator {
    override fun validate(name: String): DataResult<String> {
        val trimmed = name.trim()
        return when {
            trimmed.isEmpty() -> DataResult.Failure(DomainError("A favourite needs a name."))
            trimmed.length > MAX_LENGTH -> DataResult.Failure(DomainError("A favourite name has at most $MAX_LENGTH characters."))
            else -> DataResult.Success(trimmed)
        }
    }

    companion object {
        const val MAX_LENGTH = 30
    }
}
