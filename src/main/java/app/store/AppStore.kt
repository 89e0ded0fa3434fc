/*
 * Provides a FlowLoadingViewModel under the store's name. It passes its application, repository
 * and suspending action callback through unchanged and adds no behavior.
 */
package app.store

import android.app.Application
import app.action.CoordinatorActions
import data.DataRepository
import app.presentation.common.FlowLoadingViewModel

class AppStore(
    application: Application,
    dataRepository: DataRepository,
    action: suspend (CoordinatorActions) -> Unit
) : FlowLoadingViewModel(
    application = application,
    dataRepository = dataRepository,
    action = action
)
