package app.onboarding

import app.di2.BaseViewModelActivity
import app.presentation.common.TabsViewModel

/**
 * Base of the onboarding screen: a view-model activity.
 */
abstract class BaseOnboardingActivity<T : TabsViewModel>(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass)
