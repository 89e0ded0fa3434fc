package app.favourites

import android.os.Bundle
import app.navigation.FlowNavigator
import com.belronex.core.domain.model.DomainNavigationParams
import core.Flows

/**
 * The favourites list's moves between flows: a new favourite opens the add flow for its type, an
 * existing one the manage flow on it; leaving the list runs [onDismiss].
 */
class FavouritesFlowNavigator(
    private val flowNavigator: FlowNavigator,
    private val onDismiss: () -> Unit
) : FavouritesNavigator {

    override fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite) =
        flowNavigator.navigate(Flows.addFavourite, Bundle().apply { putSerializable("favouriteType", params.favouriteType) })

    override fun goToEditFavourite(params: DomainNavigationParams.EditFavourite) =
        flowNavigator.navigate(Flows.favourites, Bundle().apply { putSerializable("favourite", params.favourite) })

    override fun dismiss() = onDismiss()
}
