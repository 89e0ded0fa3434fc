package edit

import app.di2.ViewModelFragment
import app.presentation.editfavourite.EditFavouriteViewModel

/**
 * Base of the edit favourite screen; the screen itself binds the layout.
 */
abstract class EditFavouriteBaseFragment(viewModelClass: Class<EditFavouriteViewModel>) :
    ViewModelFragment<EditFavouriteViewModel>(viewModelClass)
