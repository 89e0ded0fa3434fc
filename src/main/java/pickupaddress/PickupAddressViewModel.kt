/*
 * Switches one pickup screen between two child view models: PickupViewModel in PICKUP mode and
 * AddressViewModel while an address is being searched. The plain field `mode` holds the current
 * mode. `expandAddressSheet` and `onClearAddress` are the only methods here that change it, and
 * both post the new value to `modeLiveData`. The derived LiveData values read `mode` each time the
 * address child emits, so they show either child's state. `pendingFocusedField` carries the field
 * to focus from `onDestinationSelected` to `applyContentLayoutMode`, which uses it and then clears
 * it. `onEnter` must run first, since it sets up the sheet button and the address child's submit
 * callback.
 */
package pickupaddress

import address.AddressViewModel
import analytics.AnalyticsTracker
import app.analytics.events.SetDestinationSelectedOnPickupEvent
import app.analytics.events.SetPickupSelectedOnPickupEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belronex.core.presentation.AddressFieldType
import com.m7ride.passengerapp.R
import app.presentation.common.TabsViewModel
import app.presentation.common.getString
import app.presentation.common.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.net.Event
import ui.models.PickupSearchItemButtonModel
import ui.models.SearchItemCellModel
import ui.models.ToolbarModel
import app.pickup.PickupViewModel
import app.pickup.onDestinationSelectedContinuation
import sheet.SheetMode

class PickupAddressViewModel(
    application: Application,
    val child: PickupViewModel,
    val addressSearch: AddressViewModel,
    val analytics: AnalyticsTracker
) : TabsViewModel(application) {
    enum class PickupAddressMode { PICKUP, ADDRESS }

    /**
     * Code reads this field synchronously; modeLiveData can lag behind it because postValue
     * delivers later on the main thread.
     */
    var mode = PickupAddressMode.PICKUP

    /**
     * Recomputed only when the address child's screenState emits; in PICKUP mode it reads the
     * pickup child's current value at that moment, so a change in the pickup child alone does not
     * re-emit.
     */
    val uiState: LiveData<ToolbarModel?> = addressSearch.screenState.map {
        when (mode) {
            PickupAddressMode.PICKUP -> child.uiState.value
            PickupAddressMode.ADDRESS -> it
        }
    }

    var modeLiveData = MutableLiveData<PickupAddressMode>()
    var sheetEvents = MutableLiveData<Event<PickupSheetEvent>>()
    var addressEvents2 = MutableLiveData<Event<PickupSheetEvent>>()
    val bottomSheetAction = MutableLiveData<PickupSearchItemButtonModel>()

    val addressModeActive: LiveData<Boolean> = modeLiveData.map {
        when (it) {
            PickupAddressMode.PICKUP -> false
            PickupAddressMode.ADDRESS -> true
        }
    }

    // Field to focus when the address search is next opened or shown.
    var pendingFocusedField: AddressFieldType? = null

    /**
     * In PICKUP mode the pickup child's state is shown, but if it is null the address child's
     * pickup input state is used instead.
     */
    val addressSheetState: LiveData<SearchItemCellModel> =
        addressSearch.pickupState.map { inputState ->
            when (mode) {
                PickupAddressMode.PICKUP -> child.addressSheetState.value ?: inputState
                PickupAddressMode.ADDRESS -> inputState
            }
        }

    /**
     * Same rule as addressSheetState, using the destination input and the pickup child's
     * sheetState.
     */
    val sheetState: LiveData<SearchItemCellModel> = addressSearch.destinationState.map { inputState ->
        when (mode) {
            PickupAddressMode.PICKUP -> child.sheetState.value ?: inputState
            PickupAddressMode.ADDRESS -> inputState
        }
    }

    /**
     * The button action is onDestinationSelected, so tapping it moves the screen into ADDRESS
     * mode.
     */
    override fun onEnter() {
        bottomSheetAction.postValue(
            PickupSearchItemButtonModel(
                getString(R.string.pickup_screen_label_anonymousEnterDestination),
                ::onDestinationSelected
            )
        )
        child.onEnter()
        // The callback launches on Main, so onClearAddress always runs on the main thread,
        // whichever thread the address child calls it from.
        addressSearch.submitCallback = {
            viewModelScope.launch(Dispatchers.Main) {
                onClearAddress()
            }
        }
    }

    override fun requestDismiss() {
        pendingFocusedField = null
        // In ADDRESS mode, dismissing returns to PICKUP instead of closing the screen, and posts
        // AddressSearchFinished.
        when (mode) {
            PickupAddressMode.PICKUP -> child.requestDismiss()
            PickupAddressMode.ADDRESS -> {
                onClearAddress()
                addressSearch.requestDismiss()
                addressEvents2.postValue(Event(AddressSearchFinished))
            }
        }
    }

    fun getContentLayoutMode(): SheetMode = when (mode) {
        PickupAddressMode.PICKUP -> SheetMode.WRAP
        PickupAddressMode.ADDRESS -> SheetMode.EXPANDED
    }

    /**
     * Example: mode PICKUP, EXPANDED, pending DESTINATION; expandAddressSheet sets ADDRESS, so the
     * mode changed from PICKUP and switchField(DESTINATION) runs. Going from ADDRESS to WRAP
     * clears the address state and dismisses the search. Any SheetMode other than WRAP or EXPANDED
     * acts like WRAP.
     */
    fun applyContentLayoutMode(contentLayoutMode: SheetMode) {
        val originalMode = mode

        when (contentLayoutMode) {
            SheetMode.WRAP -> onClearAddress()
            SheetMode.EXPANDED -> expandAddressSheet()
            else -> onClearAddress()
        }

        if (originalMode != mode) {
            if (originalMode == PickupAddressMode.ADDRESS) {
                addressSearch.requestDismiss()
            } else {
                addressSearch.switchField(pendingFocusedField)
            }
        } else if (originalMode == PickupAddressMode.ADDRESS) {
            pendingFocusedField?.let { addressSearch.switchField(it) }
        }

        pendingFocusedField = null
    }

    fun onDestinationSelected() {
        // Set before expanding so that the next applyContentLayoutMode focuses the destination
        // field.
        pendingFocusedField = AddressFieldType.DESTINATION
        child.trackAsync(child.analytics, SetDestinationSelectedOnPickupEvent)

        // The continuation runs on IO in the pickup child's scope, so it can still be running
        // after this method returns.
        child.viewModelScope.launch(Dispatchers.IO) {
            onDestinationSelectedContinuation(child)
        }
        expandAddressSheet()
        sheetEvents.postValue(Event(AddressSearchStarted))
    }

    private fun expandAddressSheet() {
        val originalMode = mode
        // Posts only on a real change, so repeated calls do not re-emit the same mode.
        if (originalMode != PickupAddressMode.ADDRESS) {
            mode = PickupAddressMode.ADDRESS
            modeLiveData.postValue(mode)
        }
    }

    /**
     * Resets the address child to its starting state: no field type, no suggestions, first tab. It
     * also returns the screen to PICKUP.
     */
    fun onClearAddress() {
        pendingFocusedField = null
        mode = PickupAddressMode.PICKUP
        addressSearch.fieldType = null
        addressSearch.clearSuggestions()
        addressSearch.selectTab(0)
        modeLiveData.postValue(mode)
    }

    override fun refresh() {
        when (mode) {
            PickupAddressMode.PICKUP -> child.refresh()
            PickupAddressMode.ADDRESS -> addressSearch.refresh()
        }
    }

    fun onPickupAddressSelectionMarkerClicked() {
        viewModelScope.launch {
            analytics.track(SetPickupSelectedOnPickupEvent)
        }
    }
}
