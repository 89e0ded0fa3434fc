package settings

import android.app.Application
import app.presentation.common.TabsViewModel

/**
 * Model of the settings activity, which only hosts the user settings screen.
 */
class SettingsViewModel(application: Application) : TabsViewModel(application)
