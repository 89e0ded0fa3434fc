/*
 * Loads delivery types on entry and keeps track of the chosen one. Whenever the choice changes, it
 * republishes the row list and the confirm-enabled flag. Each row's click callback looks its
 * position up in deliveryTypes, so that list must stay in the same order as the rows shown. A
 * failed load posts an error event and closes the screen.
 */
package app.booking.deliverytype

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics.events.DeliveryFormTypeViewedEvent
import app.booking.DeliveryType
import app.booking.format.DeliveryTypeLabelFormatter
import app.di2.GenericDialogErrorEvent
import app.result.DataResult
import app.net.Resource
import app.presentation.common.ConfirmState
import app.presentation.common.TabsViewModel
import app.presentation.common.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeliveryTypeListViewModel(
    application: Application,
    val deliveryTypeRepository: DeliveryTypeRepository,
    val selectDeliveryTypeUseCase: SelectDeliveryTypeUseCase,
    val analyticsTracker: AnalyticsTracker,
    val onConfirmed: () -> Unit,
    val onClose: () -> Unit
) : TabsViewModel(application) {
    var selectedDeliveryType: DeliveryType? = null
    val deliveryTypeCells = MutableLiveData<List<DeliveryTypeListItemViewModel>>()
    val isConfirmEnabled = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Derived from isConfirmEnabled, so it changes only when that flag is posted.
     */
    val stateLiveData: LiveData<ConfirmState> = isConfirmEnabled.map(ConfirmStateMapper(this))

    val deliveryTypes = ArrayList<DeliveryType>()

    override fun onEnter() {
        deliveryTypes.clear()
        selectTab(2)

        viewModelScope.launch(Dispatchers.IO) {
            val deliveryTypesResult = deliveryTypeRepository.getDeliveryTypes()

            if (deliveryTypesResult is DataResult.Success) {
                selectedDeliveryType = deliveryTypesResult.data.selectedDeliveryType
                // Confirm starts enabled only if the repository already reports a selection.
                isConfirmEnabled.postValue(selectedDeliveryType != null)
                withContext(Dispatchers.Main) {
                    // Cleared again here so that, if two loads finish, the list holds one result
                    // rather than both appended together.
                    deliveryTypes.clear()
                    deliveryTypes.addAll(deliveryTypesResult.data.deliveryTypes)
                    deliveryTypeCells.postValue(buildListItems(selectedDeliveryType, deliveryTypes))
                }
                selectTab(0)
            } else if (deliveryTypesResult is DataResult.Failure) {
                tripEvents.postValue(Resource(GenericDialogErrorEvent()))
                onClose()
            }
        }
    }

    override fun onExit() {
        onClose()
    }

    override fun refresh() {
        trackAsync(analyticsTracker, DeliveryFormTypeViewedEvent)
    }

    fun buildListItems(selectedDeliveryType: DeliveryType?, deliveryTypes: List<DeliveryType>): List<DeliveryTypeListItemViewModel> {
        return deliveryTypes.map { deliveryType ->
            val selected = selectedDeliveryType == deliveryType
            DeliveryTypeListItemViewModel(DeliveryTypeLabelFormatter.format(getApplication(), deliveryType), {
                // it is the tapped row's position, used to index the current deliveryTypes rather
                // than the list this row was built from.
                val newDeliveryType = this.deliveryTypes[it]
                // Tapping the row that is already selected does nothing; any other tap rebuilds
                // every row so the selection flags follow the new choice.
                if (this.selectedDeliveryType != newDeliveryType) {
                    this.selectedDeliveryType = newDeliveryType
                    isConfirmEnabled.postValue(this.selectedDeliveryType != null)
                    deliveryTypeCells.postValue(buildListItems(this.selectedDeliveryType, this.deliveryTypes))
                }
            }, selected)
        }
    }
}
