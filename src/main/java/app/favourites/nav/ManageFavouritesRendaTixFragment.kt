package app.favourites.nav

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import rendatix.RendaTixFragment

/**
 * Naming and saving step of the manage-favourites flow, for the type and address it was given.
 */
class ManageFavouritesRendaTixFragment :
    RendaTixFragment<ManageFavouritesViewModelFactory>(ManageFavouritesViewModelFactory::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args by navArgs<ManageFavouritesRendaTixFragmentArgs>()
        viewModel.setupFavourite(args.favouriteType, args.lorneTia)
    }
}
