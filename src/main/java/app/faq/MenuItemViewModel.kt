/*
 * Adds no code: its application, repository and suspending loyalty callback pass unchanged to the
 * base loading view model.
 */
package app.faq

import android.app.Application
import customer.Customer as LoyaltyItem
import data.DataRepository
import flow.FragmentModel as FlowLoadingViewModel

class MenuItemViewModel(
    application: Application,
    dataRepository: DataRepository,
    onLoyaltyCallback: suspend (LoyaltyItem) -> Unit
) : FlowLoadingViewModel(application, dataRepository, onLoyaltyCallback)
