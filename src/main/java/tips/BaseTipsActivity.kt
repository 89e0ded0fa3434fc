package tips

import app.di2.BaseViewModelActivity

/**
 * Base of the tips activity: a view-model activity over TipsViewModel.
 */
abstract class BaseTipsActivity(viewModelClass: Class<TipsViewModel>) :
    BaseViewModelActivity<TipsViewModel>(viewModelClass)
