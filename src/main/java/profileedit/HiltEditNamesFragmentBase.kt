package profileedit

import app.di2.ViewModelFragment
import app.presentation.common.TabsViewModel

/**
 * Base of the edit names screen. The view model factory is set by the host activity's
 * injectFragment, which ViewModelFragment calls on attach.
 */
abstract class HiltEditNamesFragmentBase<T : TabsViewModel>(viewModelClass: Class<T>) :
    ViewModelFragment<T>(viewModelClass)
