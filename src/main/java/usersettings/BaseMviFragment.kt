package usersettings

import app.di2.ViewModelFragment

/**
 * Base of the user settings screen.
 */
abstract class BaseMviFragment(viewModelClass: Class<UserSettingsViewModel>) :
    ViewModelFragment<UserSettingsViewModel>(viewModelClass)
