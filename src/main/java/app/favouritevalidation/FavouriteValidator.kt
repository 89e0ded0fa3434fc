package app.favouritevalidation

import app.result.DataResult

/**
 * Checks the name typed for a favourite; a valid name comes back trimmed.
 */
interface FavouriteValidator {
    fun validate(name: String): DataResult<String>
}
