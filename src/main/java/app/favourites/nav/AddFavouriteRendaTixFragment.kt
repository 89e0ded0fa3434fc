package app.favourites.nav

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import rendatix.RendaTixFragment

/**
 * Naming and saving step of the add-favourite flow, for the type and address it was given.
 */
class AddFavouriteRendaTixFragment :
    RendaTixFragment<AddFavouriteViewModelFactory>(AddFavouriteViewModelFactory::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args by navArgs<AddFavouriteRendaTixFragmentArgs>()
        viewModel.setupFavourite(args.favouriteType, args.lorneTia)
    }
}
