package settings

import app.di2.BaseViewModelActivity

/**
 * Base of the settings activity: a view-model activity over SettingsViewModel.
 */
abstract class BaseMviActivity(viewModelClass: Class<SettingsViewModel>) :
    BaseViewModelActivity<SettingsViewModel>(viewModelClass)
