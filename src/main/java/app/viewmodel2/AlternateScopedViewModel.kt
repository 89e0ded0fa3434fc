/*
 * Adds nothing to FlowLoadingViewModel; the application, data repository and suspend customer
 * loader pass straight through.
 */
package app.viewmodel2

import android.app.Application
import app.presentation.common.FlowLoadingViewModel
import customer.Customer
import data.DataRepository

class AlternateScopedViewModel(application: Application,
    dataSource: DataRepository,
    loader: suspend(data: Customer) -> Unit
) : FlowLoadingViewModel(application, dataSource, loader)
