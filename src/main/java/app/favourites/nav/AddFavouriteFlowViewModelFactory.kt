/*
 * Subclasses FragmentModel without additions, handing the application, data repository and suspend
 * customer callback straight to its constructor.
 */
package app.favourites.nav

import android.app.Application
import data.DataRepository
import customer.Customer
import flow.FragmentModel

class AddFavouriteFlowViewModelFactory(
    application: Application,
    dataRepository: DataRepository,
    onCustomer: suspend (Customer) -> Unit
) : FragmentModel(application, dataRepository, onCustomer) {
}
