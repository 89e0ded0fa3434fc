package favourites

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.di2.DeferredAction
import app.favouriteflow.EditFavouriteCoordinator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.m7ride.passengerapp.R

/**
 * The manage-favourites flow's start fragment: it hosts the flow's screens. Opened with a
 * favourite (extra "favourite") the flow edits that favourite; otherwise it lists the user's
 * favourites.
 */
class ManageFavouritesFragment : NavHostFragment(), EditFavouriteCoordinator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = requireActivity().intent.extras
        val graph = navController.navInflater.inflate(R.xml.nav_graph_manage_favourites)
        if (extras?.containsKey("favourite") == true) graph.setStartDestination(R.id.edit_favourite_fragment)
        navController.setGraph(graph, extras)
    }

    override fun goToEditLorneTia(p1: DomainFavouriteType?) {
        navController.navigate(R.id.edit_lorne_tia_fragment, p1?.let { bundleOf("favouriteType" to it) })
    }

    override fun goToRendaTix(type: DomainFavouriteType, address: DomainAddress) {
        view?.post(DeferredAction(type, address, this))
    }

    /** Leaving the first screen leaves the flow. */
    override fun onBackFromEditFavourite() {
        if (!navController.navigateUp()) dismiss()
    }

    override fun onBackFromEditLorneTia() {
        navController.navigateUp()
    }

    override fun onBackFromRendaTix() {
        navController.navigateUp()
    }

    /** Callable from any thread (a save ends on a background one). */
    override fun dismiss() {
        activity?.run { runOnUiThread(::finish) }
    }
}
