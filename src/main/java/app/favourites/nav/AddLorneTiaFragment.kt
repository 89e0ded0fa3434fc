package app.favourites.nav

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import lornetia.LorneTiaFragment

/**
 * The add-favourite flow's address screen, for the favourite type the flow was started with.
 */
class AddLorneTiaFragment : LorneTiaFragment<AddLorneTiaViewModelFactory>(AddLorneTiaViewModelFactory::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setFavouriteType(AddLorneTiaFragmentArgs.fromBundle(requireArguments()).favouriteType)
    }

    override fun getRouter(): NavController = findNavController()
}
