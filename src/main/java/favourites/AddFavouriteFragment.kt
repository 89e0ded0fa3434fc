package favourites

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.di2.DeferredAction
import app.favouriteflow.FavouriteFlowCoordinator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R

/**
 * The add-favourite flow's start fragment: it hosts the flow's screens (address, then name and
 * save), starting them with the extras the flow was opened with (the favouriteType, CUSTOM when
 * absent).
 */
class AddFavouriteFragment : NavHostFragment(), FavouriteFlowCoordinator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.setGraph(R.xml.nav_graph_add_favourite, requireActivity().intent.extras)
    }

    override fun goToRendaTix(type: DomainFavouriteType, address: DomainAddress) {
        view?.post(DeferredAction(type, address, this))
    }

    override fun onBackFromRendaTix() {
        navController.navigateUp()
    }

    /** Callable from any thread (a save ends on a background one). */
    override fun dismiss() {
        activity?.run { runOnUiThread(::finish) }
    }
}
