package historylist

import app.di2.ViewModelFragment
import app.presentation.common.TabsViewModel

/**
 * Base of the history list host screen: a view-model fragment whose pages are child fragments.
 */
abstract class BaseHistoryListFragment<T : TabsViewModel>(viewModelClass: Class<T>) :
    ViewModelFragment<T>(viewModelClass)
