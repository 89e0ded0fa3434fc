package app.favourites.nav

import android.os.Bundle
import android.view.View
import rendatix.RendaTixFragment

/**
 * The add-favourite flow's confirm screen: names and saves the favourite at the chosen address.
 */
class AddFavouriteRendaTixFragment : RendaTixFragment<AddFavouriteViewModelFactory>(AddFavouriteViewModelFactory::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = AddFavouriteRendaTixFragmentArgs.fromBundle(requireArguments())
        viewModel.setupFavourite(args.favouriteType, args.lorneTia)
    }
}
