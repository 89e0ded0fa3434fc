package savefavourite

import app.error.DomainError

/**
 * Outcome of saving a new favourite: stored, refused because the user has as many as allowed, or
 * failed for another reason.
 */
sealed class SaveFavouriteResult {
    object Saved : SaveFavouriteResult()
    object LimitReached : SaveFavouriteResult()
    data class Failed(val error: DomainError?) : SaveFavouriteResult()
}
