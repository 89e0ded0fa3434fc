/*
 * Base for flow screens that, on enter or refresh, fetch the current customer once and pass it to
 * an optional suspend loader on the IO dispatcher. A non-success result still loads the screen,
 * with null, and skips onDataReady.
 */
package app.presentation.common

import android.app.Application
import androidx.lifecycle.viewModelScope
import customer.Customer
import data.DataRepository
import app.result.DataResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Base view model for flows that load the customer once and then run the screen loader.
 *
 */
abstract class FlowActivityViewModel(
    application: Application,
    val dataSource: DataRepository,
    val loader: (suspend ((Customer?) -> Unit))?
) : TabsViewModel(application) {

    /**
     * True until the first load. loadIfNeeded clears it, so later calls do nothing.
     */
    var loaded = true

    open fun onDataReady() {}

    override fun onEnter() {
        loadIfNeeded()
    }

    fun loadIfNeeded() {
        if (loaded) {
            when (val customerResult = dataSource.currentCustomer()) {
                is DataResult.Success -> {
                    onDataReady()
                    loadScreen(customerResult.value)
                }
                else -> loadScreen(null)
            }
            // Cleared even after a failed result, so no retry happens.
            loaded = false
        }
    }

    fun loadScreen(customer: Customer?) {
        loader?.let { loader ->
            viewModelScope.launch(Dispatchers.IO) {
                loader.invoke(customer)
            }
        }
    }

    override fun refresh() {
        loadIfNeeded()
    }

}
