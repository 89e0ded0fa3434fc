package usersettings

import app.di2.ViewModelFragment

/**
 * Base of the user settings screen: a view-model fragment over UserSettingsViewModel.
 */
abstract class BaseMviFragment(viewModelClass: Class<UserSettingsViewModel>) :
    ViewModelFragment<UserSettingsViewModel>(viewModelClass)
