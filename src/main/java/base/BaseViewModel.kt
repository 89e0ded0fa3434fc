package base

import app.presentation.common.TabsViewModel

/** The screens' view model base, under the name the profile screens use. */
typealias BaseViewModel = TabsViewModel
