package historydetails

import app.di2.ViewModelFragment
import app.presentation.common.TabsViewModel

/**
 * Base of a past ride's details screen: a view-model fragment that its host activity injects.
 */
abstract class HistoryDetailsFragmentBase<T : TabsViewModel>(viewModelClass: Class<T>) :
    ViewModelFragment<T>(viewModelClass)
