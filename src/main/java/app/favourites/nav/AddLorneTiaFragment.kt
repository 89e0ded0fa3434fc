package app.favourites.nav

import address.LorneTiaBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import flow.FragmentModel

/**
 * Address step of the add-favourite flow; the favourite type comes from the navigation arguments.
 */
class AddLorneTiaFragment : LorneTiaBaseFragment(AddLorneTiaViewModelFactory::class.java) {

    private val flowModel: AddFavouriteFlowViewModelFactory by activityViewModels()
    override val flowViewModel: FragmentModel
        get() = flowModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val args by navArgs<AddLorneTiaFragmentArgs>()
        viewModel.setFavouriteType(args.favouriteType)
        return view
    }
}
