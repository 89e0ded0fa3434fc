/*
 * Records the analytics event for choosing delete on a favourite, chosen by its type; this step
 * only tracks and deletes nothing.
 */
package app.presentation.editfavourite

import analytics.events.FavouriteCustomDeleteSelectedEvent
import analytics.events.FavouriteHomeDeleteSelectedEvent
import analytics.events.FavouriteWorkDeleteSelectedEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

public class DeleteSelectedCoroutine(
    public val viewModel: EditFavouriteViewModel,
    public val favourite: DomainFavourite?
) {

    public suspend fun run() {
        viewModel.locationRepository.track(
            when (favourite?.type) {
                DomainFavouriteType.HOME -> FavouriteHomeDeleteSelectedEvent
                DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
                else -> FavouriteCustomDeleteSelectedEvent
            }
        )
    }
}
