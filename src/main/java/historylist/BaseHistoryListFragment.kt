package historylist

import app.di2.ViewModelFragment
import app.presentation.common.TabsViewModel

/**
 * Base of the history list screen; its view model factory comes from the host activity's
 * injectFragment, as for every ViewModelFragment.
 */
abstract class BaseHistoryListFragment<T : TabsViewModel>(viewModelClass: Class<T>) : ViewModelFragment<T>(viewModelClass)
