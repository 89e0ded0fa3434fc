/*
 * Forwards the application, data repository and a suspend block taking a Customer to
 * FlowLoadingViewModel, adding nothing of its own.
 */
package viewmodel

import android.app.Application
import data.DataRepository
import customer.Customer
import app.presentation.common.FlowLoadingViewModel

class ProcessingViewModel(
    application: Application,
    dataRepository: DataRepository,
    block: suspend (customer: Customer) -> Unit
) : FlowLoadingViewModel(
    application,
    dataRepository,
    block,
)
