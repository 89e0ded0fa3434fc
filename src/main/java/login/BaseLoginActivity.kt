package login

import app.di2.BaseViewModelActivity
import app.presentation.common.TabsViewModel

/**
 * Base of the login screen: a view-model activity.
 */
abstract class BaseLoginActivity<T : TabsViewModel>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass)
