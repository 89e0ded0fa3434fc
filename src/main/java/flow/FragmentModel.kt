package flow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.CoordinatorActions
import app.presentation.common.TabsViewModel
import app.result.DataResult
import com.belronex.core.domain.model.favourites.DomainFavourite
import customer.Customer
import data.DataRepository
import kotlinx.coroutines.launch

/**
 * The activity-scoped model of a flow hosting fragments: it holds the favourite the flow's screens
 * work on, and on start hands the signed-in customer to onCustomer (nothing when nobody is signed
 * in).
 */
open class FragmentModel(
    application: Application,
    private val dataRepository: DataRepository,
    private val onCustomer: suspend (Customer) -> Unit
) : TabsViewModel(application) {

    /**
     * A flow whose coordinator takes over once the session has expired (its login screen). Callers
     * name the arguments; action comes first so that this constructor's JVM signature is its own.
     */
    constructor(action: suspend (CoordinatorActions) -> Unit, application: Application, dataRepository: DataRepository) :
        this(application, dataRepository, onCustomer = { customer -> if (customer is Customer.SessionExpired) action(CoordinatorActions.SessionExpired) })

    val favourite = MutableLiveData<DomainFavourite>()

    fun start() {
        viewModelScope.launch {
            (dataRepository.currentCustomer() as? DataResult.Success)?.let { onCustomer(it.data) }
        }
    }
}
