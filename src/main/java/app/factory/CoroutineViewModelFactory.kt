/*
 * Binds FlowLoadingViewModel to an application, a data repository and a suspending per-customer
 * loader, adding no behavior of its own.
 */
package app.factory

import android.app.Application
import app.presentation.common.FlowLoadingViewModel
import customer.Customer
import repository.DataRepository

class CoroutineViewModelFactory(
    application: Application,
    dataSource: DataRepository,
    loader: suspend (customer: Customer) -> Unit
) : FlowLoadingViewModel(application, dataSource, loader)
