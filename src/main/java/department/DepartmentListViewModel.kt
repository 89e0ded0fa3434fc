package department

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.deliverytype.DeliveryTypeListItemViewModel
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.result.ActionResult
import app.result.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The departments the booking can be charged to, one radio row each. Choosing a row saves that
 * department and reports it through onSubmitted; leaving without a choice, or a failed load or
 * save, reports through onDismissed.
 */
class DepartmentListViewModel(
    application: Application,
    private val fetchDepartments: suspend () -> DataResult<List<String>>,
    private val saveDepartment: suspend (String) -> ActionResult,
    private val onSubmitted: () -> Unit,
    private val onDismissed: () -> Unit
) : TabsViewModel(application) {

    /** Rows in the order of [departments]; the row's position indexes that list. */
    val items = MutableLiveData<List<DeliveryTypeListItemViewModel>>()

    /** True while the departments load or a choice is being saved. */
    @JvmField
    val loading = MutableLiveData(false)

    private val departments = ArrayList<String>()

    override fun onEnter() {
        departments.clear()
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchDepartments()) {
                is DataResult.Success -> {
                    withContext(Dispatchers.Main) {
                        departments.clear()
                        departments.addAll(result.data)
                        items.postValue(departments.map { department ->
                            DeliveryTypeListItemViewModel(department, ::onDepartmentClick, false)
                        })
                    }
                    loading.postValue(false)
                }
                is DataResult.Failure -> emitError()
            }
        }
    }

    override fun onExit() {
        onDismissed()
    }

    private fun onDepartmentClick(position: Int) {
        val department = departments.getOrNull(position) ?: return
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            when (saveDepartment(department)) {
                is ActionResult.Success, is ActionResult.RedirectResultSuccess -> {
                    loading.postValue(false)
                    onSubmitted()
                }
                else -> emitError()
            }
        }
    }

    /**
     * Runs on the IO dispatcher, so the dialog event and the loading flag go out through postValue.
     */
    private fun emitError() {
        loading.postValue(false)
        tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        onDismissed()
    }
}
